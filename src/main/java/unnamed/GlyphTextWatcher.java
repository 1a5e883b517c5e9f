package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Runs the emoji processing over the text of an EditText as it is typed.
 */
public final class GlyphTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    public LoadCallback loadCallback;

    public GlyphTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /** Replaces the text with its processed form once the emoji data is loaded, keeping the selection. */
    public static void processText(EditText editText, int loadState) {
        if (loadState != FeatureFlags.LOAD_STATE_SUCCEEDED || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable text = editText.getEditableText();
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        CharSequence processed = FeatureFlags.getInstance().filter(text);
        if (processed != text) {
            editText.setText(processed);
            if (processed instanceof Spannable && start >= 0 && end >= 0) {
                Selection.setSelection((Spannable) processed, start, end);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int after) {
        if (editText.isInEditMode() || !enabled || !FeatureFlags.isEnabled()) {
            return;
        }
        if (before <= after && s instanceof Spannable
                && FeatureFlags.getInstance().getLoadState() == FeatureFlags.LOAD_STATE_SUCCEEDED) {
            FeatureFlags.getInstance().filter(s);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
