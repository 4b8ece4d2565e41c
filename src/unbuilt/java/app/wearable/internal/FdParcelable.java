/*
 * Carries an int code and a ParcelFileDescriptor and writes them as a tagged parcel object. The
 * code goes under id 2 and the descriptor, as a nested parcelable, under id 3, matching what
 * FdParcelableCreator reads.
 */
package app.wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import cc.Executors;

import xb.AbstractSafeParcelable;

public final class FdParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FdParcelable> CREATOR = new FdParcelableCreator();
    public final int code;
    public final ParcelFileDescriptor descriptor;

    public FdParcelable(int code, ParcelFileDescriptor descriptor) {
        this.code = code;
        this.descriptor = descriptor;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = Executors.beginObjectHeader(parcel, 20293);
        Executors.writeInt(parcel, 2, this.code);
        // The caller's flags travel with the nested descriptor write.
        Executors.writeParcelable(parcel, 3, this.descriptor, flags);
        Executors.finishObjectHeader(parcel, headerStart);
    }
}
