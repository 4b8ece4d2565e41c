/*
 * Holds the saved state of a suspended handler call and resumes that call by re-entering the same
 * handler.
 */
package app.handler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspended state of ResponseHandlerImpl.handleResponse.
@DebugMetadata(c = "net.calmelor.common.handler.ResponseHandlerImpl", f = "ResponseHandlerImpl.kt", l = {24}, m = "handleResponse")
public final class ResponseHandlerContinuation<T> extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResponseHandlerImpl handler;

    public ResponseHandlerContinuation(ResponseHandlerImpl responseHandlerImpl, Continuation<? super ResponseHandlerContinuation> continuation) {
        super((Continuation) continuation);
        this.handler = responseHandlerImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the sign bit and keeps label's lower bits, then calls handle with a null first
        // argument and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.handler.handle(null, this);
    }
}
