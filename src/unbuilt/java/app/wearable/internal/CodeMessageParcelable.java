/*
 * Immutable pair of an int code and a string message. It writes itself as a tagged parcel object,
 * with the code under id 2 and the message under id 3, which CodeMessageParcelableCreator reads
 * back.
 */
package app.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import cc.Executors;

import xb.AbstractSafeParcelable;

public final class CodeMessageParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CodeMessageParcelable> CREATOR = new CodeMessageParcelableCreator();
    public final int code;
    public final String message;

    public CodeMessageParcelable(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = Executors.beginObjectHeader(parcel, 20293);
        Executors.writeInt(parcel, 2, this.code);
        Executors.writeString(parcel, 3, this.message);
        // The headerStart returned by beginObjectHeader must be passed back here after the last
        // field is written.
        Executors.finishObjectHeader(parcel, headerStart);
    }
}
