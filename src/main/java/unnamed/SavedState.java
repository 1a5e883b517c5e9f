package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a view: the state of its superclass (superState) plus what a subclass adds.
 */
public class SavedState implements Parcelable {
    public static final SavedState EMPTY_STATE = new SavedState();
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreator();

    public final Parcelable superState;

    private SavedState() {
        superState = null;
    }

    public SavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    public SavedState(Parcel source) {
        this(source, null);
    }

    public SavedState(Parcel source, ClassLoader loader) {
        Parcelable state = source.readParcelable(loader);
        this.superState = state != null ? state : EMPTY_STATE;
    }

    public final Parcelable getSuperState() {
        return superState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
