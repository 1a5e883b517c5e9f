/*
 * Persists a compound button's checked state: each toggle writes "true" or "false" under the
 * save_password key, with 0 as the second argument, into the chat history store held by
 * ClientMain.
 */
package unnamed;

import android.widget.CompoundButton;

import java.util.Objects;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final LayoutHost2 host;

    public CheckChangeListener(LayoutHost2 host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Objects.requireNonNull(this.host);
        ChatHistoryStore store = ClientMain.chatHistory;
        String valueOf = String.valueOf(z);
        if (store!= null) {
        store.put("save_password", 0, valueOf);
} else {
        new ViewHelper2().show();
    }
    }
}
