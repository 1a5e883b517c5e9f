/*
 * Recreates ParcelableItem objects from a Parcel for the Parcelable framework. From SDK 24 on, the
 * class loader is passed to the item; older releases use the constructor that takes only the
 * parcel.
 */
package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator3 implements Parcelable.ClassLoaderCreator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        if (Build.VERSION.SDK_INT >= 24) {
            // The one-argument form passes a null class loader to the same constructor as the
            // two-argument form.
            return new ParcelableItem(parcel, null);
        } else {
            return new ParcelableItem(parcel);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        if (Build.VERSION.SDK_INT >= 24) {
            return new ParcelableItem(parcel, classLoader);
        } else {
            return new ParcelableItem(parcel);
        }
    }

    @Override
    public final Object[] newArray(int n) {
        // Returns an empty typed array of length n, as the framework requires.
        return new ParcelableItem[n];
    }
}
