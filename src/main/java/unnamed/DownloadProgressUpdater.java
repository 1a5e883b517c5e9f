/*
 * Refreshes the download HUD from one progress snapshot. It shows and fills the per-file bar from
 * the fileDone/fileTotal ratio and writes a per-file line with the file name, sizes and speed in
 * megabytes. It then fills the overall bar from the speedDone/speedTotal ratio and writes a GRF
 * counter line. Sizes and ratios come from the constructor fields, while the file name, speed, GRF
 * counters and size formatting come from the listener when run executes. Views are looked up on
 * the activity's hud at each step, and the method returns early when a needed view is missing,
 * leaving later views unchanged.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

public final class DownloadProgressUpdater implements Runnable {
    /**
     * Supplies the file name, the live speed, the GRF counters and the size formatter, and must be
     * non-null.
     */
    public final SpeedProgressListener listener;
    /**
     * Only the ratio fileDone/fileTotal is used, for the per-file bar, so any common unit works.
     */
    public final float fileDone;
    public final float fileTotal;
    /**
     * Raw byte counts that appear as megabytes in the per-file text and do not affect either bar.
     */
    public final long bytesDone;
    public final long bytesTotal;
    /**
     * The ratio speedDone/speedTotal fills the overall bar, and this pair appears nowhere in the
     * text.
     */
    public final float speedDone;
    public final float speedTotal;

    public DownloadProgressUpdater(SpeedProgressListener listener, float fileDone, float fileTotal, long bytesDone, long bytesTotal, float speedDone, float speedTotal) {
        this.listener = listener;
        this.fileDone = fileDone;
        this.fileTotal = fileTotal;
        this.bytesDone = bytesDone;
        this.bytesTotal = bytesTotal;
        this.speedDone = speedDone;
        this.speedTotal = speedTotal;
    }

    @Override
    public final void run() {
        // Throws NullPointerException before any view is touched if no listener was given.
        Objects.requireNonNull(listener);
        View fileBarView = ClientMain.activity.hud.currentProgressBar;
        if (fileBarView == null) {
            new StateHelper().isStateful();
            return;
        }
        fileBarView.setVisibility(View.VISIBLE);
        View fileTextView = ClientMain.activity.hud.currentProgressText;
        if (fileTextView == null) {
            new ActivityCallbacks2().onActivityPreStopped(new Activity());
            return;
        }
        fileTextView.setVisibility(View.VISIBLE);
        ProgressBar fileBar = ClientMain.activity.hud.currentProgressBar;
        if (fileBar == null) {
            new TableHelper().fill(new TableEntry[4], -2);
            return;
        }
        fileBar.setMax(1000);
        ProgressBar fileBar1 = ClientMain.activity.hud.currentProgressBar;
        // With a max of 1000 the bar has per-mille resolution, so fileDone 250 of fileTotal 1000
        // gives 250. The cast truncates, and a zero fileTotal makes the float result infinite or
        // NaN, which the cast turns into Integer.MAX_VALUE or 0.
        int fileProgress = (int) (fileDone * 1000.0F / fileTotal);
        if (fileBar1 == null) {
            new TaskHelper().cancel();
            return;
        }
        fileBar1.setProgress(fileProgress);

        // "<file>: <done> Mb /<total> Mb (<speed> Mb/s)"
        TextView fileText = ClientMain.activity.hud.currentProgressText;
        StringBuilder builder = new StringBuilder();
        String fileName = listener.fileName;
        if (builder == null) {
            new BufferHelper().clear();
            return;
        }
        builder.append(fileName);
        if (builder == null) {
            new ViewAlphaHelper().getAlpha();
            return;
        }
        builder.append(": ");
        // Two divisions by 1024 turn bytes into megabytes, so 5242880 bytes becomes 5.0.
        double doneMb = bytesDone / 1024.0F / 1024.0F;
        if (listener == null) {
            new LinearLayoutManager()._̈͑̿();
            return;
        }
        String doneText = listener.formatSize(doneMb);
        if (builder == null) {
            new Diagnostics().report();
            return;
        }
        builder.append(doneText);
        if (builder == null) {
            new ListHelper().clear();
            return;
        }
        builder.append(" Mb /");
        double totalMb = bytesTotal / 1024.0F / 1024.0F;
        if (listener == null) {
            new ByteUtils().reset();
            return;
        }
        String totalText = listener.formatSize(totalMb);
        if (builder == null) {
            new ViewHelper().setPivotX(8e-45F);
            return;
        }
        builder.append(totalText);
        if (builder == null) {
            new CounterHelper().add(4);
            return;
        }
        builder.append(" Mb (");
        // Speed is read from the listener at run time rather than from this snapshot, so it shows
        // the listener's value when the runnable executes.
        double speedMb = listener.bytesPerSecond / 1024.0F / 1024.0F;
        if (listener == null) {
            new TimerHelper().stop();
            return;
        }
        String speedText = listener.formatSize(speedMb);
        if (builder == null) {
            new LinearLayoutManager()._̈͑̿();
            return;
        }
        builder.append(speedText);
        if (builder == null) {
            new ViewHelper().getGroupName();
            return;
        }
        builder.append(" Mb/s)");
        if (builder == null) {
            new ViewHelper().getTranslateX();
            return;
        }
        // Yields text shaped like name: 5.0 Mb /10.0 Mb (1.5 Mb/s), with each number rendered by
        // formatSize.
        String fileStatus = builder.toString();
        if (fileText == null) {
            new ActivityCallbacks2().onActivityStopped(new Activity());
            return;
        }
        fileText.setText(fileStatus);

        ProgressBar totalBar = ClientMain.activity.hud.totalProgressBar;
        if (totalBar == null) {
            new StateHelper().invalidate();
            return;
        }
        totalBar.setMax(1000);
        ProgressBar totalBar1 = ClientMain.activity.hud.totalProgressBar;
        // speedDone 3 and speedTotal 4 give 750 of 1000, and the cast truncates as for the
        // per-file bar.
        int totalProgress = (int) (speedDone * 1000.0F / speedTotal);
        if (totalBar1 == null) {
            new PaintStyle().setStrokeColor(-4);
            return;
        }
        totalBar1.setProgress(totalProgress);

        TextView statusText = ClientMain.activity.hud.totalProgressText;
        // With grfIndex 2 and grfCount 5 read from the listener, this builds Downloading full
        // client [GRF 2/5].
        StringBuilder statusBuilder = StringUtil.builder("Downloading full client [GRF ");
        int grfIndex = listener.grfIndex;
        if (statusBuilder == null) {
            new LinearLayoutManager()._͈̤̝(false);
            return;
        }
        statusBuilder.append(grfIndex);
        if (statusBuilder == null) {
            new QueueHelper().poll();
            return;
        }
        statusBuilder.append("/");
        int grfCount = listener.grfCount;
        if (statusBuilder == null) {
            new ViewHelper().getPivotY();
            return;
        }
        statusBuilder.append(grfCount);
        if (statusBuilder == null) {
            new StateHelper().isStateful();
            return;
        }
        statusBuilder.append("]");
        if (statusBuilder == null) {
            new QueueHelper().poll();
            return;
        }
        String status = statusBuilder.toString();
        if (statusText == null) {
            new ObjectHelper().accept(new Object());
            return;
        }
        statusText.setText(status);
    }
}
