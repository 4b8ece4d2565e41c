/*
 * Turns every outcome of a wrapped Retrofit call into an ApiResponse value. ResultCallback sits
 * between the proxy and the caller's callback: HTTP successes, HTTP errors and thrown failures
 * each map to one ApiResponse case. Every case is wrapped in a successful Response, so the
 * caller's onFailure is not called from here.
 */
package net.elrarix

import app.api.ApiError
import wg.ApiResponse
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ResultCall<T>(proxy: Call<T>?) : DelegatingCall<T, ApiResponse<T>>(proxy) {

    protected constructor() : this(null)

    class ResultCallback<T>(
        val proxy: ResultCall<T>,
        val delegateCallback: Callback<ApiResponse<T>>
    ) : Callback<T> {

        override fun onResponse(call: Call<T>, response: Response<T>) {
            val result: ApiResponse<T> = if (response.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    // A successful status with no body, such as 204, yields Empty rather than
                    // Data.
                    ApiResponse.Success.Empty
                } else {
                    response.raw().let { raw ->
                        ApiResponse.Success.Data(
                            code = raw.code,
                            body = body,
                            message = raw.message
                        )
                    }
                }
            } else {
                // The error body is read into a string before the error is built, and it stays
                // null when there is no error body.
                val errorBody = response.errorBody()?.string()
                response.raw().let { raw ->
                    ApiResponse.Failure.HttpError(
                        error = ApiError(
                            code = raw.code,
                            message = raw.message,
                            errorBody = errorBody
                        )
                    )
                }
            }
            // The ResultCall, not the raw proxy call, is reported as the call, so the caller sees
            // the object it enqueued.
            delegateCallback.onResponse(this.proxy, Response.success(result))
        }

        override fun onFailure(call: Call<T>, throwable: Throwable) {
            // An HttpException keeps its code, message, error body and the exception itself, while
            // IOException and every other throwable become NetworkError.
            val result: ApiResponse<T> = when (throwable) {
                is HttpException -> {
                    val errorBody = throwable.response()?.errorBody()?.string()
                    ApiResponse.Failure.HttpError(
                        ApiError(throwable.code(), throwable.message(), errorBody, throwable)
                    )
                }

                is IOException -> ApiResponse.Failure.NetworkError(throwable)

                else -> ApiResponse.Failure.NetworkError(throwable)
            }
            delegateCallback.onResponse(this.proxy, Response.success(result))
        }

    }
}
