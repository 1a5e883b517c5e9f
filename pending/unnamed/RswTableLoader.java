package unnamed;

import java.security.MessageDigest;
import java.util.HashSet;

import lombok.val;

public final class RswTableLoader
{
	public HashSet<String> rswFiles = new HashSet<>();

	public RswTableLoader(AssetReader reader)
	{
		if (ClientMain.game.session.pending != null)
		{
			ClientMain.game.post(StartupStepTask.STEP);
		}

		final byte[] data = reader.readAsset("data\\indoorrswtable.txt");
		final MessageDigest digest = TextCodec.digest;
		final String table = TextCodec.decode(data, data.length, 1);
		val files = TextCodec.split(table, true, "#");

		for (val file : files)
		{
			final String trimmed = file.trim();

			if (trimmed.endsWith(".rsw")) rswFiles.add(trimmed);
		}
	}
}
