/*
 * Pairs an int code with a NodeParcelable and writes both as a tagged parcel object. The code goes
 * under id 2 and the node, as a nested parcelable, under id 3.
 */
package app.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import cc.Executors;

import xb.AbstractSafeParcelable;

public final class EventParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventParcelable> CREATOR = new EventParcelableCreator();
    public final int code;
    public final NodeParcelable node;

    public EventParcelable(int code, NodeParcelable node) {
        this.code = code;
        this.node = node;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = Executors.beginObjectHeader(parcel, 20293);
        Executors.writeInt(parcel, 2, this.code);
        // The caller's flags go along with the nested node write.
        Executors.writeParcelable(parcel, 3, this.node, flags);
        Executors.finishObjectHeader(parcel, headerStart);
    }
}
