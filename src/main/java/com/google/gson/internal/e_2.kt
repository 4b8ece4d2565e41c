package com.google.gson.internal

import java.lang.reflect.Type
import net.elrarix.ResultCall
import retrofit2.Call
import retrofit2.CallAdapter
import wg.ApiResponse

/**
 * The call adapter ResultCallAdapterFactory hands Retrofit (the package is the one its import
 * names): it wraps each call in a ResultCall, so a failure arrives as an ApiResponse.
 */
class e_2(private val responseType: Type) : CallAdapter<Any, Call<ApiResponse<Any>>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<Any>): Call<ApiResponse<Any>> = ResultCall(call)
}
