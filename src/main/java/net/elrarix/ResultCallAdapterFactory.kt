/*
 * Tells Retrofit which service methods get a ResultCallAdapter: only those returning
 * Call<ApiResponse<...>>. Returning null lets Retrofit try the next factory.
 */
package net.elrarix

import wg.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java
            || returnType !is ParameterizedType
        ) return null
        val type = getParameterUpperBound(0, returnType)
        if (getRawType(type) != ApiResponse::class.java) return null
        // For Call<ApiResponse<User>> the adapter receives User, and a raw ApiResponse falls back
        // to Void.
        return if (type is ParameterizedType) {
            val resultInnerType = getParameterUpperBound(0, type)
            ResultCallAdapter(resultInnerType)
        } else {
            ResultCallAdapter(Void::class.java)
        }
    }
}
