/*
 * Rebuilds a BundleResult from a parcel. It walks the fields up to the end position given by the
 * object header, keeps the bundle from field 1 and skips every other field. If field 1 never
 * appears, the result wraps a null bundle.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelHelper;

public final class BundleCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int header = ParcelHelper.readObjectHeader(parcel);
    Bundle bundle = null;
    while (parcel.dataPosition() < header) {
      int subheader = parcel.readInt();
      // The char cast keeps only the low 16 bits of the field header as the field id.
      if((char)(subheader) != 1) {
        ParcelHelper.skipField(parcel, subheader);
        continue;
      }
      // If field 1 appears more than once, the last one read wins.
      bundle = ParcelHelper.readBundle(parcel, subheader);
    }
    ParcelHelper.checkAtEnd(parcel, header);
    return new BundleResult(bundle);
  }

  @Override
  public final Object[] newArray(int size) {
    return new BundleResult[size];
  }
}
