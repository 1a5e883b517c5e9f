/*
 * Loads the map-to-music name table from an asset and rebuilds the mp3 table in the chat history
 * database only when prefs.findCache returns -1 for this file's path, length and digest. The text
 * is decoded, its backslashes are turned into slashes and it is split on '#' into alternating map
 * and music entries. Only maps ending in .rsw are kept, with the extension removed.
 */
package unnamed;

import android.database.DatabaseUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class Mp3NameTableLoader {
    static final String PATH = "data\\mp3nametable.txt";

    public Mp3NameTableLoader(AssetReader loader) {
        GameActivity activity = ClientMain.activity;
        if (activity.hud.totalProgressBar != null)
            activity.post(StartupStepTask.STEP_11);
        byte[] bytes = loader.read(PATH);
        String hash = CryptoUtil.digest(bytes);

        if (ClientMain.prefs.findCache(PATH, bytes.length, 0, hash) == -1) {
            HashMap<String, String> nameTable = new HashMap<>();
            String data = CryptoUtil.decode(bytes, bytes.length, 1);
            // The doubled backslash is replaced first, so a pair of backslashes yields one slash
            // instead of two.
            data = data.replace("\\\\", "/");
            data = data.replace("\\", "/");
            String[] lines = CryptoUtil.split(data, true, "#");
            // Pairs are read as lines[2i] and lines[2i+1], so an odd trailing entry is dropped; 5
            // entries give 2 pairs.
            for (int i = 0; i < lines.length / 2; i++) {
                String map = lines[i * 2];
                String bgm = lines[i * 2 + 1];
                if (map.endsWith(".rsw"))
                    nameTable.put(map.substring(0, map.length() - 4).trim(), bgm.trim());
            }

            ChatHistoryStore history = ClientMain.chatHistory;
            Objects.requireNonNull(history);

            System.currentTimeMillis();

            // Deleting and reinserting inside one transaction means a failure keeps the old rows,
            // because endTransaction rolls back without setTransactionSuccessful.
            history.database.beginTransaction();
            DatabaseUtils.InsertHelper inserter = null;
            Set<Map.Entry<String, String>> set = nameTable.entrySet();
            try {
            history.database.delete("mp3", null, null);

            inserter = new DatabaseUtils.InsertHelper(history.database, "mp3");
            int colMap = inserter.getColumnIndex("map");
            int colBgm = inserter.getColumnIndex("bgm");

            for (Map.Entry<String, String> entry : set) {
                inserter.prepareForInsert();
                inserter.bind(colMap, entry.getKey());
                inserter.bind(colBgm, entry.getValue());
                inserter.execute();
            }

            history.database.setTransactionSuccessful();
            } finally {
                if (inserter != null)
                    inserter.close();
                history.database.endTransaction();
            }

            System.currentTimeMillis();
            set.size();

            // The cache record is saved only after the transaction block completes, so an
            // exception skips it and the table is rebuilt on the next run.
            history.saveCache(PATH, bytes.length, 0, hash);
        }
    }
}
