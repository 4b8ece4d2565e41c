/*
 * Wraps a binder and hands its base class the IRpcResponseCallback interface descriptor string.
 */
package app.wearable.internal;

import android.os.IBinder;

public final class RpcResponseCallbackProxy extends com.google.android.gms.internal.wearable.a_2 {

    public RpcResponseCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.wearable.internal.IRpcResponseCallback");
    }
}
