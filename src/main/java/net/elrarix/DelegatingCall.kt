/*
 * Adapts a Retrofit call of one body type into a call of another by forwarding the executed and
 * cancelled state, cancellation, timeout and request to the wrapped proxy. enqueue and clone treat
 * the instance as a ResultCall, so results pass through ResultCall.ResultCallback.
 */
package net.elrarix

import wg.ApiResponse
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class DelegatingCall<In, Out>(val proxy: Call<In>?) :
    Call<Out> {
    override fun isExecuted(): Boolean {
        return proxy!!.isExecuted
    }

    override fun cancel() {
        proxy!!.cancel()
    }

    override fun isCanceled(): Boolean = proxy!!.isCanceled

    override fun timeout(): Timeout = proxy!!.timeout()

    // Only the asynchronous path wraps the outcome, so a blocking execute is not offered.
    override fun execute(): Response<Out> = throw UnsupportedOperationException("ResultCall supports only enqueue")

    override fun enqueue(callback: Callback<Out>) {
        val call = this as ResultCall<In>
        // The proxy reports to the wrapping callback, which hands the original callback a
        // converted result.
        call.proxy!!.enqueue(ResultCall.ResultCallback(call, callback as Callback<ApiResponse<In>>))
    }

    override fun request(): Request {
        return proxy!!.request()
    }

    override fun clone(): Call<Out> {
        return ResultCall((this as ResultCall<In>).proxy!!.clone()) as Call<Out>
    }
}
