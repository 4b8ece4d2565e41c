/*
 * Builds an FdType from the same field layout FdParcelableCreator reads: id 2 is an int code, id 3
 * is a ParcelFileDescriptor decoded with its CREATOR, and other ids are skipped.
 */
package app.wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import xb.SafeParcelReader;

public final class FdTypeCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new FdType[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        ParcelFileDescriptor descriptor = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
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

        // The end position is checked before the FdType is made. Absent fields leave code at 0 and
        // the descriptor null.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FdType(code, descriptor);
    }
}
