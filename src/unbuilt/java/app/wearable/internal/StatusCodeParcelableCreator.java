/*
 * Reads a StatusCodeParcelable from a Parcel, scanning tagged fields up to the object's end and
 * taking id 2 as the code.
 */
package app.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import xb.SafeParcelReader;

public final class StatusCodeParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new StatusCodeParcelable[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Unknown ids are skipped. A missing id 2 gives code 0, and a repeated one keeps the
            // last value read.
            switch(header & '\uffff') {
                case 2:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusCodeParcelable(code);
    }
}
