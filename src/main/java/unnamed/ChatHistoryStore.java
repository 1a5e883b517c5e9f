package unnamed;

import android.content.Context;

/** The settings store as StateTask names it: ClientMain.chatHistory is ClientMain.prefs. */
public final class ChatHistoryStore extends SettingsStore {
    public ChatHistoryStore(Context context) {
        super(context);
    }
}
