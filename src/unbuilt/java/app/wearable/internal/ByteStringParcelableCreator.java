/*
 * Rebuilds a ByteStringParcelable from a Parcel by walking its tagged fields: two bytes and one
 * string, each optional. They are collected into locals and passed to the constructor once the
 * object's end position is reached.
 */
package app.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import xb.SafeParcelReader;

public final class ByteStringParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ByteStringParcelable[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte first = 0;
        String text = null;
        byte second = 0;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header pick the field. Id 3 fills the second constructor
            // argument and id 4 the third, so wire order and argument order differ.
            switch(header & '\uffff') {
                case 2:
                    first = SafeParcelReader.readByte(parcel, header);
                    break;
                case 3:
                    second = SafeParcelReader.readByte(parcel, header);
                    break;
                case 4:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ByteStringParcelable(first, second, text);
    }
}
