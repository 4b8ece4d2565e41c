/*
 * Rebuilds an FdParcelable from a Parcel by looping over tagged fields up to the object's end. Id
 * 2 is read as the code and id 3 as a nested ParcelFileDescriptor through its CREATOR.
 */
package app.wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import xb.SafeParcelReader;

public final class FdParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new FdParcelable[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        ParcelFileDescriptor descriptor = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Other ids are skipped. Without id 3 the descriptor stays null and the result still
            // builds, so users of the object must allow a null descriptor.
            switch(header & '\uffff') {
                case 2:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    descriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FdParcelable(code, descriptor);
    }
}
