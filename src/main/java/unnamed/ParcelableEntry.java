package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a pager: its current page and its adapter's state.
 */
public class ParcelableEntry extends SavedState {
    public static final Parcelable.Creator CREATOR = new ParcelCreator2();

    public int position;
    public Parcelable adapterState;
    public ClassLoader loader;

    public ParcelableEntry(Parcelable superState) {
        super(superState);
    }

    public ParcelableEntry(Parcel in, ClassLoader loader) {
        super(in, loader);
        if (loader == null) {
            loader = getClass().getClassLoader();
        }
        this.position = in.readInt();
        this.adapterState = in.readParcelable(loader);
        this.loader = loader;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(position);
        out.writeParcelable(adapterState, flags);
    }

    @Override
    public String toString() {
        return "FragmentPager.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " position=" + position + "}";
    }
}
