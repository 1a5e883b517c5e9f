/*
 * Hands the given text to an EditorInfo as its initial surrounding text, marked as starting at
 * offset zero.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoHelper {

    public static final void setSurroundingText(EditorInfo editorInfo, CharSequence text) {
        editorInfo.setInitialSurroundingSubText(text, 0);
    }
}
