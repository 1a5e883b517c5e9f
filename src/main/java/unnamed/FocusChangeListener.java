package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

/** Shows the whisper-target suggestions when its input gets the focus. */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final ChatLog chatLog;

    public FocusChangeListener(ChatLog chatLog) {
        this.chatLog = chatLog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && view instanceof AutoCompleteTextView && view.isAttachedToWindow()) {
            ((AutoCompleteTextView) view).showDropDown();
        }
    }
}
