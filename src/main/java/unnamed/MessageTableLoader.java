/*
 * Fills the msgstringtable database table from the message string table asset and answers lookups
 * by id through the chat history store. The constructor hashes the asset bytes and rebuilds the
 * table only when no cache record matches the file name, length and digest; after a rebuild it
 * saves a new record. All the getters delegate to two lookups, which differ only in what they
 * return for an id that has no row.
 */
package unnamed;

import android.database.DatabaseUtils;

public final class MessageTableLoader
{
    public MessageTableLoader(AssetReader assets)
    {
        if(ClientMain.connection != null && ClientMain.connection.pendingTask != null)
            ClientMain.activity.post(StartupStepTask.STEP_16);
        byte[] bytes = assets.readAsset("data\\msgstringtable.txt");
        String sha = CryptoUtil.digest(bytes);
        ChatHistoryStore store = ClientMain.chatHistory;

        // Any result other than -1 means this exact file content is already loaded, so the table
        // is left as it is.
        if (store.findCache("data\\msgstringtable.txt", bytes.length, 0, sha) != -1)
            return;

        // Split the table into lines
        String[] lines = CryptoUtil.split(
                CryptoUtil.decode(bytes, bytes.length, 3),
                false, "#");

        // Populate database
        store.database.beginTransaction();
        store.database.delete("msgstringtable", null, null);
        DatabaseUtils.InsertHelper helper = new DatabaseUtils.InsertHelper(store.database, "msgstringtable");
        final int linePos = helper.getColumnIndex("line");
        final int textPos = helper.getColumnIndex("text");

        for (int i = 0; i < lines.length; ++i)
        {
            helper.prepareForInsert();
            // Line ids start at 1, so the file's first line is stored under id 1.
            helper.bind(linePos, i+1);
            helper.bind(textPos, lines[i].trim());
            helper.execute();
        }
        store.database.setTransactionSuccessful();
        store.database.endTransaction();
        helper.close();

        // Record the loaded file
        ClientMain.prefs.saveCache("data\\msgstringtable.txt", bytes.length, 0, sha);
    }

    public final String get(int id)
    {
        return getMessage(id);
    }

    public final String getMessage(int id)
    {
        ChatHistoryStore store = ClientMain.chatHistory;
        String result = store.find(id);
        // An id with no row yields a key built from "MSG" and the id, never null.
        if (result == null)
            return LookupTables.buildKey("MSG", id);
        return result;
    }

    public final String getString(int id) {
        return getMessage(id);
    }

    public final String getText(int id) {
        return getMessage(id);
    }

    public final String getMessage(int id, String string) {
        return getMessageOr(id, string);
    }

    public final String getMessageOrDefault(int id, String string) {
        return getMessageOr(id, string);
    }

    public final String getMessageOr(int id, String string)
    {
        ChatHistoryStore store = ClientMain.chatHistory;
        String result = store.find(id);
        // The caller's fallback is returned as given when no row exists, even when that fallback
        // is null.
        return result == null ? string : result;
    }
}
