/*
 * Reads an ErrorCodeParcelable from a Parcel, scanning tagged fields up to the object's end
 * position and keeping the value of id 2 as the code.
 */
package app.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import xb.SafeParcelReader;

public final class ErrorCodeParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ErrorCodeParcelable[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Any other id is skipped. If id 2 is absent the code stays 0, and if it appears twice
            // the later value wins.
            switch(header & '\uffff') {
                case 2:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ErrorCodeParcelable(code);
    }
}
