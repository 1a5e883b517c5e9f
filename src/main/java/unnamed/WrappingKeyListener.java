package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * The key listener of an emoji-aware EditText: hands every key to the wrapped one.
 */
public final class WrappingKeyListener implements KeyListener {
    public final KeyListener listener;

    public WrappingKeyListener(KeyListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getInputType() {
        return listener.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        return listener.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return listener.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public final boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return listener.onKeyOther(view, text, event);
    }

    @Override
    public final void clearMetaKeyState(View view, Editable content, int states) {
        listener.clearMetaKeyState(view, content, states);
    }
}
