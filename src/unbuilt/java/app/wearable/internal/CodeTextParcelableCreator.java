/*
 * Rebuilds a CodeTextParcelable by reading tagged fields until the end position returned for the
 * object header. Id 2 is taken as the code and id 3 as the text.
 */
package app.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import xb.SafeParcelReader;

public final class CodeTextParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new CodeTextParcelable[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        String text = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits carry the field id. Unknown ids go to skipUnknownField, and
            // absent fields leave code at 0 and text null.
            switch(header & '\uffff') {
                case 2:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CodeTextParcelable(code, text);
    }
}
