package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a SavedLayoutState back from a Parcel.
 */
public final class SavedLayoutStateCreator implements Parcelable.Creator<SavedLayoutState> {
    @Override
    public final SavedLayoutState createFromParcel(Parcel in) {
        return new SavedLayoutState(in);
    }

    @Override
    public final SavedLayoutState[] newArray(int size) {
        return new SavedLayoutState[size];
    }
}
