/*
 * Wraps a single int code and writes it as a tagged parcel object under field id 2, the one field
 * ErrorCodeParcelableCreator reads back.
 */
package app.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import cc.Executors;

import xb.AbstractSafeParcelable;

public final class ErrorCodeParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ErrorCodeParcelable> CREATOR = new ErrorCodeParcelableCreator();
    public final int code;

    public ErrorCodeParcelable(int code) {
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = Executors.beginObjectHeader(parcel, 20293);
        Executors.writeInt(parcel, 2, this.code);
        // Must follow the last field write and use the start returned by beginObjectHeader.
        Executors.finishObjectHeader(parcel, headerStart);
    }
}
