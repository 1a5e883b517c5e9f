/*
 * Collects the .rsw names listed in the indoor rsw table asset: the bytes are decoded, split on #,
 * trimmed, and kept only when they end in .rsw, with the set dropping duplicates.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.HashSet;

import lombok.val;

public final class RswTableLoader
{
	public HashSet<String> rswFiles = new HashSet<>();

	public RswTableLoader(AssetReader reader)
	{
		if (ClientMain.activity.hud.totalProgressBar != null)
		{
			ClientMain.activity.post(StartupStepTask.STEP_12);
		}

		final byte[] data = reader.readAsset("data\\indoorrswtable.txt");
		final MessageDigest digest = CryptoUtil.digest;
		final String table = CryptoUtil.decode(data, data.length, 1);
		val files = CryptoUtil.split(table, true, "#");

		for (val file : files)
		{
			final String trimmed = file.trim();

			if (trimmed.endsWith(".rsw")) rswFiles.add(trimmed);
		}
	}
}
