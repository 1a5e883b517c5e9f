/*
 * Builds an integer-to-string map from the asset data\metalprocessitemlist.txt at construction.
 * The bytes are decrypted, split on "#", and read as id/value pairs.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.HashMap;

public final class MetalProcessItemList {
    public HashMap items = new HashMap();

    public MetalProcessItemList(AssetReader assets) {
        // Posts a startup progress step only when the HUD's total progress bar exists.
        if (ClientMain.activity.hud.totalProgressBar != null) ClientMain.activity.post(StartupStepTask.STEP_15);
        byte[] data = assets.readBytes("data\\metalprocessitemlist.txt");
        MessageDigest digest = CryptoUtil.digest;
        // the decoded list alternates item id and item entry
        String[] tokens = CryptoUtil.split(CryptoUtil.decrypt(data, data.length, 3), true, "#");
        // Stepping by two and stopping before the last index drops an unpaired trailing token;
        // e.g. five tokens store pairs (0,1) and (2,3) and ignore token 4.
        for (int i = 0; i < tokens.length - 1; i += 2) {
            try {
                // Only the id is trimmed, and a repeated id overwrites the earlier value.
                items.put(Integer.parseInt(tokens[i].trim()), tokens[i + 1]);
            } catch (NumberFormatException e) {
                ClientMain.activity.reportError(new ErrorReport(e, 5));
                // Parsing stops at the first non-numeric id, and pairs already stored are kept.
                break;
            }
        }
    }
}
