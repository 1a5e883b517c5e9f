package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator<SavedState> {
	@Override
	public SavedState createFromParcel(Parcel in) {
		return new SavedState(in, null);
	}

	@Override
	public SavedState createFromParcel(Parcel in, ClassLoader loader) {
		return new SavedState(in, loader);
	}

	@Override
	public SavedState[] newArray(int size) {
		return new SavedState[size];
	}
}
