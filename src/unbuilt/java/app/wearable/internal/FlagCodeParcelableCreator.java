/*
 * Rebuilds a LocalsKt from a tagged parcel object holding an int code under id 2 and a boolean
 * under id 3. The arrays it makes are LocalsKt arrays as well.
 */
package app.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import xb.SafeParcelReader;

public final class FlagCodeParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new LocalsKt[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        boolean flag = false;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Fields may come in any order and unknown ids are skipped. Missing fields leave code
            // at 0 and the flag false.
            switch(header & '\uffff') {
                case 2:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocalsKt(code, flag);
    }
}
