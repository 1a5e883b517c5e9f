/*
 * Holds a layout's saved state so it can cross a Parcel: mode and index, two optional int arrays
 * with their counts, three flags and a list of SavedEntry items. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, or every later value is misread.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SavedLayoutState implements Parcelable {
    public List<SavedEntry> entries;

    public boolean enabled;
    public boolean visible;
    public boolean locked;

    public int mode;
    public int index;

    public int count;
    public int[] ids;

    public int extraCount;
    public int[] extras;

    public static final Parcelable.Creator<SavedLayoutState> CREATOR = new SavedLayoutStateCreator();

    public SavedLayoutState() {
    }

    public SavedLayoutState(Parcel parcel) {
        mode = parcel.readInt();
        index = parcel.readInt();

        count = parcel.readInt();
        // A zero or negative count means no array follows in the parcel, so ids stays null; count
        // 3 allocates three slots for readIntArray to fill.
        if (count > 0) {
            ids = new int[count];
            parcel.readIntArray(ids);
        }

        extraCount = parcel.readInt();
        if (extraCount > 0) {
            extras = new int[extraCount];
            parcel.readIntArray(extras);
        }

        // Booleans travel as ints, and only the value 1 reads back as true.
        enabled = parcel.readInt() == 1;
        visible = parcel.readInt() == 1;
        locked = parcel.readInt() == 1;

        entries = parcel.readArrayList(SavedEntry.class.getClassLoader());
    }

    /**
     * Shares the ids and extras arrays and the entries list with the source, so changing their
     * contents affects both objects.
     */
    public SavedLayoutState(SavedLayoutState state) {
        count = state.count;
        mode = state.mode;
        index = state.index;
        ids = state.ids;
        extraCount = state.extraCount;
        extras = state.extras;
        enabled = state.enabled;
        visible = state.visible;
        locked = state.locked;
        entries = state.entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeInt(mode);
        dest.writeInt(index);

        dest.writeInt(count);
        // When count is positive, ids must hold exactly count elements, because the reader
        // allocates count slots before reading the array.
        if (count > 0)
            dest.writeIntArray(ids);

        dest.writeInt(extraCount);
        if (extraCount > 0)
            dest.writeIntArray(extras);


        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(visible ? 1 : 0);
        dest.writeInt(locked ? 1 : 0);

        dest.writeList(entries);
    }
}
