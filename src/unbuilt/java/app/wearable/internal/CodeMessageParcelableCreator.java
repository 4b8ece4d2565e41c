/*
 * Reads a CodeMessageParcelable back from a Parcel. It loops over tagged fields until the end
 * position given by the header, matching ids 2 and 3 to code and message as writeToParcel wrote
 * them.
 */
package app.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import xb.SafeParcelReader;

public final class CodeMessageParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new CodeMessageParcelable[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        String message = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Ids other than 2 and 3 are skipped. A missing field keeps its default, 0 or null,
            // and a repeated one keeps the last value read.
            switch(header & '\uffff') {
                case 2:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    message = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CodeMessageParcelable(code, message);
    }
}
