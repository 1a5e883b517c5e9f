package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    // Creates a save-state instance from the provided parcel.
    @Override
    public final Object createFromParcel(Parcel in) {
        return new SavedState(in);
    }

    // Creates an array of save-state instances.
    @Override
    public final Object[] newArray(int size) {
        return new SavedState[size];
    }
}
