package net.elrarix

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import wg.ApiResponse

/**
 * The call adapter ResultCallAdapterFactory hands Retrofit: it wraps each call in a ResultCall, so
 * a failure arrives as an ApiResponse.
 */
class ResultCallAdapter(private val responseType: Type) : CallAdapter<Any, Call<ApiResponse<Any>>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<Any>): Call<ApiResponse<Any>> = ResultCall(call)
}
