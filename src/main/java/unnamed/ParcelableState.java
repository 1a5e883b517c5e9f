/*
 * Contract for objects that export their state as a Parcelable and can clear it.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableState {
    public Parcelable saveState();

    public void clearState();
}
