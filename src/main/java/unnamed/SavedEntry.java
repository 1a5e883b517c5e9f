package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A full-span item of a staggered grid remembered across layouts: its position, the direction
 * of the gap it leaves and the gap in each span.
 */
public final class SavedEntry implements Parcelable {
    public static final Parcelable.Creator<SavedEntry> CREATOR = new Parcelable.Creator<SavedEntry>() {
        @Override
        public SavedEntry createFromParcel(Parcel in) {
            return new SavedEntry(in);
        }

        @Override
        public SavedEntry[] newArray(int size) {
            return new SavedEntry[size];
        }
    };

    public int position;
    public int gapDir;
    public int[] gapPerSpan;
    public boolean hasUnwantedGapAfter;

    public SavedEntry() {
    }

    public SavedEntry(Parcel in) {
        position = in.readInt();
        gapDir = in.readInt();
        hasUnwantedGapAfter = in.readInt() == 1;
        int spanCount = in.readInt();
        if (spanCount > 0) {
            gapPerSpan = new int[spanCount];
            in.readIntArray(gapPerSpan);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeInt(gapDir);
        dest.writeInt(hasUnwantedGapAfter ? 1 : 0);
        if (gapPerSpan != null && gapPerSpan.length > 0) {
            dest.writeInt(gapPerSpan.length);
            dest.writeIntArray(gapPerSpan);
        } else {
            dest.writeInt(0);
        }
    }
}
