package unnamed;

import android.widget.TextView;

public final class TextViewHelper2 {
    public static void apply(TextView view, int singleLine) {
        view.setSingleLine(singleLine != 0);
    }
}
