/*
 * Rebuilds a StringLongParcelable from a tagged parcel object with two strings under ids 2 and 3
 * and a long under id 4. The values are passed to the constructor in that order.
 */
package app.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import xb.SafeParcelReader;

public final class StringLongParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new StringLongParcelable[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long value = 0L;
        String first = null;
        String second = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Ids outside 2 to 4 are skipped. Absent strings stay null, an absent long stays 0,
            // and the end check runs only after the loop.
            switch(header & '\uffff') {
                case 2:
                    first = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    second = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    value = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringLongParcelable(first, second, value);
    }
}
