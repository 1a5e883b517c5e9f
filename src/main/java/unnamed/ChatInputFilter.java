package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Runs the emoji processing over text typed into a text view, once emoji support has loaded;
 * until then the text goes in as it is.
 */
public final class ChatInputFilter implements InputFilter {
    public final TextView textView;

    public ChatInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (textView.isInEditMode() || !FeatureFlags.isEnabled()
                || FeatureFlags.getInstance().getLoadState() != FeatureFlags.LOAD_STATE_SUCCEEDED) {
            return null;
        }
        CharSequence text = source.subSequence(start, end);
        CharSequence processed = FeatureFlags.getInstance().filter(text);
        return processed == text ? null : processed;
    }
}
