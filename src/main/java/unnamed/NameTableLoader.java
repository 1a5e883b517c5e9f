/*
 * Builds a lookup table from a bundled text asset. The bytes are decoded, split on '#', and read
 * as alternating key and value tokens.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.HashMap;

public final class NameTableLoader {
    public HashMap<String, String> nameTable = new HashMap<>();

    public NameTableLoader(AssetReader source) {
        // ClientMain.activity must already be set; a pending configuration triggers startInit
        // before the asset is read.
        final GameActivity activity = ClientMain.activity;
        if (activity.hud.totalProgressBar != null) {
            activity.post(StartupStepTask.STEP_14);
        }
        final byte[] nameData = source.readBytes("data\\mapnametable.txt");
        final MessageDigest digest = CryptoUtil.digest;
        final String[] array = CryptoUtil.split(CryptoUtil.decodeBytes(nameData, nameData.length, 3), true, "#");
        // entries come in key/value pairs
        for (int n = 0; n < array.length / 2; ++n) {
            final String key = array[n * 2].trim();
            final String value = array[n * 2 + 1].trim();
            // Pairs whose trimmed key or value is empty are skipped, and for a repeated key the
            // last value put wins.
            if (key.length() >= 1 && value.length() >= 1) {
                this.nameTable.put(key, value);
            }
        }
    }
}
