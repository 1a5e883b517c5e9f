package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads an ActivityResult back from a Parcel.
 */
public final class ActivityResultCreator implements Parcelable.Creator<ActivityResult> {
    @Override
    public final ActivityResult createFromParcel(Parcel in) {
        return new ActivityResult(in);
    }

    @Override
    public final ActivityResult[] newArray(int size) {
        return new ActivityResult[size];
    }
}
