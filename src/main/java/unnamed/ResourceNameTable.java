/*
 * Builds a name lookup map from the asset "data\resnametable.txt". The asset is read through
 * AssetReader, decoded with CryptoUtil.decode, and split on "#". Consecutive tokens are then
 * paired as key and value. If the HUD has a total progress bar, startup step 28 is posted first.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.HashMap;

public final class ResourceNameTable {
    public HashMap<String, String> names = new HashMap<String, String>();

    public ResourceNameTable(AssetReader assetReader) {
        GameActivity activity = ClientMain.activity;
        if (activity.hud.totalProgressBar != null) {
            activity.post(StartupStepTask.STEP_28);
        }

        final byte[] buffer = assetReader.read("data\\resnametable.txt");
        MessageDigest digest = CryptoUtil.digest;
        final String data = CryptoUtil.decode(buffer, buffer.length, 1);

        String[] split = CryptoUtil.split(data, true, "#");
        // Tokens pair up as (0,1), (2,3), and so on; with an odd count, the last token has no
        // partner and is dropped. For example, three tokens give one entry.
        for (int i = 0; i < split.length/2; i++) {
            String key = split[2*i].trim();
            String value = split[2*i+1].trim();

            // After trimming, pairs with an empty key or empty value are skipped.
            if (key.length() < 1 || value.length() < 1) {
                continue;
            }

            // A key seen again overwrites its earlier value.
            names.put(key, value);
        }
    }
}
