package unnamed;

import android.content.Context;

/** The settings store (ClientMain.chatHistory, the same store as ClientMain.prefs). */
public final class ChatHistoryStore extends SettingsStore {
    public ChatHistoryStore(Context context) {
        super(context);
    }
}
