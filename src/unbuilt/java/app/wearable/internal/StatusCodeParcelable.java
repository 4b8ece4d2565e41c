/*
 * Holds one int status code and writes it as a tagged parcel object under field id 2, which
 * StatusCodeParcelableCreator reads back.
 */
package app.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import cc.Executors;

import xb.AbstractSafeParcelable;

public final class StatusCodeParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusCodeParcelable> CREATOR = new StatusCodeParcelableCreator();
    public final int code;

    public StatusCodeParcelable(int code) {
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Its return value must reach finishObjectHeader after the code is written.
        int headerStart = Executors.beginObjectHeader(parcel, 20293);
        Executors.writeInt(parcel, 2, this.code);
        Executors.finishObjectHeader(parcel, headerStart);
    }
}
