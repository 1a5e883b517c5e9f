package unnamed;

import android.text.Editable;
import android.text.SpannableStringBuilder;

/**
 * Makes the editable text of emoji-aware EditTexts; one instance serves them all.
 */
public final class EmojiEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile EmojiEditableFactory instance;

    @Override
    public final Editable newEditable(CharSequence source) {
        return new SpannableStringBuilder(source);
    }
}
