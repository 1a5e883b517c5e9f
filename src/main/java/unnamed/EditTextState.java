package unnamed;

import android.widget.EditText;

/**
 * The emoji state of an EditText: its text watcher, set up by EditTextEmojiHelper.
 */
public final class EditTextState {
    public final EditTextHelper helper;

    public EditTextState(EditText editText) {
        EditTextEmojiHelper emoji = new EditTextEmojiHelper(editText);
        this.helper = new EditTextHelper(emoji.editText, emoji.watcher);
    }
}
