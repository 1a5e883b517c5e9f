/*
 * Attaches a GlyphTextWatcher to the given EditText and installs one EmojiEditableFactory as its
 * editable factory, which every instance of this helper shares.
 */
package unnamed;

import android.widget.EditText;

public final class EditTextEmojiHelper extends PlaceholderType {
    public final EditText editText;
    public final GlyphTextWatcher watcher;

    public EditTextEmojiHelper(EditText editText2) {
        this.editText = editText2;
        this.watcher = new GlyphTextWatcher(editText2);
        this.editText.addTextChangedListener(this.watcher);
        // Double-checked locking on EmojiEditableFactory.lock means that constructors running at
        // the same time still create only one factory.
        if (EmojiEditableFactory.instance == null) {
            synchronized (EmojiEditableFactory.lock) {
                if (EmojiEditableFactory.instance == null) {
                    EmojiEditableFactory.instance = new EmojiEditableFactory();
                }
            }
        }
        this.editText.setEditableFactory(EmojiEditableFactory.instance);
    }
}
