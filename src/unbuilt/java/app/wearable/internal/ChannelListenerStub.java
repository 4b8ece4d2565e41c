/*
 * Listener stub that forwards only channel events. Each one is wrapped and run on the executor of
 * the current listener holder. The other callbacks are ignored, apart from data changes, whose
 * holder is closed. release() detaches the holder, after which channel events are dropped.
 */
package app.wearable.internal;

import android.content.IntentFilter;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.ArrayList;

@VisibleForTesting
public final class ChannelListenerStub extends WearableListenerStub {
    /**
     * Always null, because the only constructor sets it so.
     */
    public final String tag;
    public final IntentFilter[] intentFilters;
    /**
     * Not set in this class, and while it is null onChannelEvent does nothing.
     */
    public ub.ListenerHolder listener;

    public ChannelListenerStub(IntentFilter[] intentFilters) {
        wb.Preconditions.checkNotNull(intentFilters);
        this.intentFilters = intentFilters;
        this.tag = null;
    }

    @Override
    public final void onChannelEvent(ChannelEventParcelable event) {
        // Read once into a local so that a release() running between the null check and the
        // execute call cannot leave a null holder in use.
        ub.ListenerHolder holder = this.listener;
        if (holder != null) {
            ChannelEventNotifier notifier = new ChannelEventNotifier(event);
            ub.NotifyListenerRunnable runnable = new ub.NotifyListenerRunnable(holder, notifier);
            holder.executor.execute(runnable);
        }

    }

    @Override
    public final void onConnectedNodes(ArrayList nodes) {
    }

    @Override
    public final void onRequestReceived(MessageEventParcelable message, RpcResponseCallbackProxy callback) {
    }

    @Override
    public final void onConnectedCapabilityChanged(CapabilityInfoParcelable capabilityInfo) {
    }

    @Override
    public final void onMessageReceived(MessageEventParcelable message) {
    }

    @Override
    public final void onDataChanged(DataHolder dataHolder) {
        // Closed here since no code in this stub reads the holder.
        dataHolder.close();
    }

    @Override
    public final void onNotificationReceived(ByteStringParcelable notification) {
    }

    @Override
    public final void onEntityUpdate(EntityUpdateParcelable entityUpdate) {
    }

    @Override
    public final void onPeerConnected(PeerParcelable peer) {
    }

    @Override
    public final void onPeerDisconnected(PeerParcelable peer) {
    }

    public final void release() {
        ub.ListenerHolder holder = this.listener;
        if (holder != null) {
            // Clears the holder's listener and key as well as this stub's link to it. A second
            // release() call finds listener null and does nothing.
            holder.listener = null;
            holder.listenerKey = null;
        }

        this.listener = null;
    }
}
