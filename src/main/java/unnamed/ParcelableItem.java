package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a list view: the state of its layout manager.
 */
public class ParcelableItem extends SavedState {
    public static final Parcelable.Creator CREATOR = new ParcelCreator3();

    public Parcelable layoutState;

    public ParcelableItem(Parcelable superState) {
        super(superState);
    }

    public ParcelableItem(Parcel in) {
        this(in, null);
    }

    public ParcelableItem(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.layoutState = in.readParcelable(loader != null ? loader : ChildContainer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(layoutState, 0);
    }
}
