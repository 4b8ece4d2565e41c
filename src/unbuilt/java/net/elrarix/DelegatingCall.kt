package net.elrarix

import app.api.ApiResponse
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback

/**
 * Forwards Call operations to the wrapped call. Every method needs a non-null proxy and throws
 * otherwise.
 */
abstract class DelegatingCall<In, Out>(val proxy: Call<In>?) :
    Call<Out> {
    override fun isExecuted(): Boolean {
        return proxy!!.isExecuted
    }

    override fun cancel() {
        proxy!!.cancel()
    }

    override fun enqueue(callback: Callback<Out>) {
        // Only a ResultCall can use this; any other subclass fails the cast.
        val call = this as ResultCall<In>
        call.proxy!!.enqueue(ResultCall.ResultCallback(call, callback as Callback<ApiResponse<In>>))
    }

    override fun request(): Request {
        return proxy!!.request()
    }

    override fun clone(): Call<Out> {
        // Cloning wraps a clone of the inner call, so the copy can run on its own.
        return ResultCall((this as ResultCall<In>).proxy!!.clone()) as Call<Out>
    }
}
