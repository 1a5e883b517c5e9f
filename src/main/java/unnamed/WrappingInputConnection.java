package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * The input connection of an emoji-aware EditText: surrounding-text deletions go through
 * SurroundingTextDeleter so that an emoji is deleted whole.
 */
public final class WrappingInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final EditorInfo editorInfo;

    public WrappingInputConnection(EditText editText, InputConnection connection, EditorInfo editorInfo) {
        super(connection, false);
        this.editText = editText;
        this.editorInfo = editorInfo;
    }

    @Override
    public final boolean deleteSurroundingText(int before, int after) {
        return new SurroundingTextDeleter().deleteSurroundingText(this, editText.getEditableText(), before, after, false)
                || super.deleteSurroundingText(before, after);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int before, int after) {
        return new SurroundingTextDeleter().deleteSurroundingText(this, editText.getEditableText(), before, after, true)
                || super.deleteSurroundingTextInCodePoints(before, after);
    }
}
