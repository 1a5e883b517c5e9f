/*
 * Rebuilds ParcelableEntry objects from a Parcel, passing the given class loader or null when none
 * is supplied, and allocates typed ParcelableEntry arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator2 implements Parcelable.ClassLoaderCreator {
    @Override
    public final Object createFromParcel(Parcel input) {
        return new ParcelableEntry(input, null);
    }

    @Override
    public final Object createFromParcel(Parcel input, ClassLoader loader) {
        return new ParcelableEntry(input, loader);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableEntry[size];
    }
}
