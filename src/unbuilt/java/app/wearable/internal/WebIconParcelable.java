/*
 * Value type for a URL with a width and height. It is compared and hashed on all three fields and
 * written as a tagged parcel object, with url under id 1, width under 2 and height under 3.
 */
package app.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import cc.Executors;

import java.util.Arrays;
import java.util.Locale;

import xb.AbstractSafeParcelable;

public final class WebIconParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WebIconParcelable> CREATOR = new WebIconParcelableCreator();
    public final String url;
    public final int width;

    public final int height;

    public WebIconParcelable(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && WebIconParcelable.class == other.getClass()) {
            WebIconParcelable icon = (WebIconParcelable)other;
            // Sizes are compared first. The URL check then treats two null URLs as equal and a
            // null against a non-null as unequal.
            if(this.width == icon.width && this.height == icon.height) {
                return this.url == icon.url || this.url != null && this.url.equals(icon.url);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal icons give equal hashes, and
        // a null url is allowed.
        Object[] values = new Object[]{this.url, Integer.valueOf(this.width), Integer.valueOf(this.height)};
        return Arrays.hashCode(values);
    }

    @Override
    public final String toString() {
        // Locale.US keeps the numbers in ASCII digits. Width 48, height 32 and url "a.png" give
        // WebIconParcelable{48x32 - a.png}.
        return String.format(Locale.US, "WebIconParcelable{%dx%d - %s}", new Object[]{Integer.valueOf(this.width), Integer.valueOf(this.height), this.url});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = Executors.beginObjectHeader(parcel, 20293);
        // Field ids start at 1 here, unlike the other types alongside it, which start at 2.
        Executors.writeString(parcel, 1, this.url);
        Executors.writeInt(parcel, 2, this.width);
        Executors.writeInt(parcel, 3, this.height);
        Executors.finishObjectHeader(parcel, headerStart);
    }
}
