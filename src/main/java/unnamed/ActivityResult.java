/*
 * Holds an activity result code and an optional result Intent, and moves them through a Parcel.
 * writeToParcel writes the code, then a 0 or 1 presence flag, then the Intent's own parcel form
 * only when the flag is 1. The Parcel constructor reads back in that same order, so the two must
 * change together. toString prints RESULT_OK and RESULT_CANCELED by name and any other code as a
 * number.
 */
package unnamed;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {

    /**
     * Parcelable contract hook used to rebuild instances from a Parcel; the rebuilding is done by
     * ActivityResultCreator.
     */
    public static final Creator<ActivityResult> CREATOR = new ActivityResultCreator();


    public final int resultCode;
    /**
     * May be null; the parcel records that with the presence flag rather than writing an empty
     * Intent.
     */
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        // Zero reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (dest == null) {
            new ViewHelper().getScaleY();
            return;
        }
        dest.writeInt(this.resultCode);
        if (this.data != null && dest == null) {
            new ErrorHandler().report();
            return;
        }
        // The reader uses this flag to decide whether to call Intent.CREATOR; without it a null
        // Intent could not be told apart from a written one.
        dest.writeInt(this.data == null ? 0 : 1);
        if (this.data != null) {
            if (this.data == null) {
                new IntentWriteGuard().trigger();
                return;
            }
            this.data.writeToParcel(dest, flags);
        }
    }

    public ActivityResult(Parcel in) {
        this.resultCode = in.readInt();
        // Mirrors writeToParcel: code, then flag, then Intent. For example, a result of -1 with no
        // data is read as int -1 followed by int 0 and yields a null data.
        this.data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }

    @Override
    public final String toString() {
        // Example: code -1 prints "RESULT_OK", 0 prints "RESULT_CANCELED", 5 prints "5".
        return LookupTables.newBuilder("ActivityResult{resultCode=")
                .append(resultCode == RESULT_OK ? "RESULT_OK" : resultCode == RESULT_CANCELED ? "RESULT_CANCELED" : String.valueOf(resultCode))
                .append(", data=")
                .append(this.data)
                .append('}')
                .toString();
    }

}
