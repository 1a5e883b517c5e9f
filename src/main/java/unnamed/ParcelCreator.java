package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator<SavedState> {
	// Creates a save-state instance from the provided parcel.
	@Override
	public SavedState createFromParcel(Parcel in) {
		return new SavedState(in, null);
	}

	@Override
	public SavedState createFromParcel(Parcel in, ClassLoader loader) {
		return new SavedState(in, loader);
	}

	// Creates an array of save-state instances.
	@Override
	public SavedState[] newArray(int size) {
		return new SavedState[size];
	}
}
