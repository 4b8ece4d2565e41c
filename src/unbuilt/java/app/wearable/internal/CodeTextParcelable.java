/*
 * Holds an int code and a string text and serializes them as a tagged parcel object. The code goes
 * under id 2 and the text under id 3, in the layout CodeTextParcelableCreator reads.
 */
package app.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import cc.Executors;

import xb.AbstractSafeParcelable;

public final class CodeTextParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CodeTextParcelable> CREATOR = new CodeTextParcelableCreator();
    public final int code;
    public final String text;

    public CodeTextParcelable(int code, String text) {
        this.code = code;
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start is needed again by finishObjectHeader once all fields are written.
        int headerStart = Executors.beginObjectHeader(parcel, 20293);
        Executors.writeInt(parcel, 2, this.code);
        Executors.writeString(parcel, 3, this.text);
        Executors.finishObjectHeader(parcel, headerStart);
    }
}
