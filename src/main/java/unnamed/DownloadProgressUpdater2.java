/*
 * Refreshes the HUD's download widgets when run. It makes the current-file bar and text visible,
 * fills them with downloaded bytes, total bytes and speed in megabytes, and then sets an overall
 * bar and text that count files out of a fixed 190. All numbers are formatted by the updater's
 * listener.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Objects;

public final class DownloadProgressUpdater2 implements Runnable {
	public final DownloadProgressUpdater updater;
	public final int index;
	public final String fileName;
	public final long totalBytes;
	/**
	 * This is a one-element array, and speed[0] is read when run executes rather than at
	 * construction, so the text shows whatever value is in it at that time.
	 */
	public final float[] speed;
	public final long downloadedBytes;

	public DownloadProgressUpdater2(DownloadProgressUpdater updater, long totalBytes, long downloadedBytes, String fileName, float[] speed, int index) {
		this.updater = updater;
		this.totalBytes = totalBytes;
		this.downloadedBytes = downloadedBytes;
		this.fileName = fileName;
		this.speed = speed;
		this.index = index;
	}

	@Override
	public final void run() {
		DownloadProgressUpdater updater = this.updater;
		// Fails early with NullPointerException when no updater was given, because its listener
		// formats every number below.
		Objects.requireNonNull(updater);
		ClientMain.activity.hud.currentProgressBar.setVisibility(0);
		ClientMain.activity.hud.currentProgressText.setVisibility(0);
		ProgressBar bar = ClientMain.activity.hud.currentProgressBar;
		long totalBytes = this.totalBytes;
		// Byte counts are cast to int for the bar, which is exact only while they stay within int
		// range.
		int max = (int) totalBytes;
		bar.setMax(max);
		bar = ClientMain.activity.hud.currentProgressBar;
		long downloadedBytes = this.downloadedBytes;
		int progress = (int) downloadedBytes;
		bar.setProgress(progress);
		TextView textView = ClientMain.activity.hud.currentProgressText;
		String fileName = this.fileName;
		StringBuilder builder = new StringBuilder(fileName + ".mp3" + ": ");
		// Bytes become megabytes by dividing by 1024 twice; for example, 1572864 bytes gives 1.5
		// before formatSize renders it.
		float megabytes = (float) this.downloadedBytes / 1024.0F / 1024.0F;
		double value = megabytes;
		String formatted = updater.listener.formatSize(value);
		builder.append(formatted);
		builder.append(" Mb /");
		megabytes = (float) this.totalBytes / 1024.0F / 1024.0F;
		value = megabytes;
		formatted = updater.listener.formatSize(value);
		builder.append(formatted);
		builder.append(" Mb (");
		megabytes = this.speed[0] / 1024.0F / 1024.0F;
		value = megabytes;
		formatted = updater.listener.formatSize(value);
		builder.append(formatted);
		builder.append(" Mb/s)");
		String statusString = builder.toString();
		textView.setText(statusString);

		bar = ClientMain.activity.hud.totalProgressBar;
		// The overall bar has a fixed maximum of 190 and its progress is the index, so index 12
		// reads "[MP3 12/190]".
		bar.setMax(190);
		bar = ClientMain.activity.hud.totalProgressBar;
		int songIndex = this.index;
		int songProgress = songIndex;
		bar.setProgress(songProgress);
		textView = ClientMain.activity.hud.totalProgressText;
		StringBuilder infoBuilder = new StringBuilder();
		infoBuilder.append("Downloading full client [MP3 ");
		infoBuilder.append(this.index);
		infoBuilder.append("/");
		infoBuilder.append(190);
		infoBuilder.append("]");
		String infoString = infoBuilder.toString();
		textView.setText(infoString);
	}
}
