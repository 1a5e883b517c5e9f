package unnamed;

import android.widget.EditText;

public final class EditTextHelper {
    public final EditText editText;
    public final GlyphTextWatcher textWatcher;

    public EditTextHelper(EditText editText, GlyphTextWatcher textWatcher) {
        this.editText = editText;
        this.textWatcher = textWatcher;
    }
}
