/*
 * Updates the HUD's download progress when run. It sets the progress bar's maximum to 190 and its
 * progress to the stored value, then writes a status line such as "Downloading full client [MP3
 * 57/190]" for progress 57. A missing progress bar stops the task before anything changes, and a
 * missing status view leaves the bar updated but the text untouched.
 */
package unnamed;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class DownloadProgressTask implements Runnable {
    /**
     * Stored once and shown as is; values above 190 still appear in the text, while ProgressBar
     * itself clamps the bar to its maximum.
     */
    public final int progress;

    public DownloadProgressTask(int progress) {
        this.progress = progress;
    }

    @Override
    public void run() {
        int current = this.progress;
        
        ProgressBar pb = ClientMain.activity.hud.progressBar;
        if (pb == null) {

            int[] arr = new int[4];
            LayoutHelper lh = new LayoutHelper();
            lh.onStateChange(arr);
            return;

        }
        
        // Fixed total; the maximum is set before the progress so the value is measured against
        // 190.
        int max = 190;
        pb.setMax(max);

        pb = ClientMain.activity.hud.progressBar;
        if (pb == null) {
            
            ByteHelper helper = new ByteHelper();
            helper.reset();
            return;
            
        }

        pb.setProgress(current);
        TextView statusText = ClientMain.activity.hud.totalProgressText;

        // Create status message
        StringBuilder messageBuilder = new StringBuilder();
        if (messageBuilder == null) {
            
            PaintStyle p = new PaintStyle();
            p.getFillAlpha();
            return;
            
        } messageBuilder.append("Downloading full client [MP3 ");
        
        if (messageBuilder == null) {
            
            new LayoutHelper().jumpToCurrentState();
            return;
            
        } messageBuilder.append(current);
        
        if (messageBuilder == null) {
            
            LinearLayoutManager l = new LinearLayoutManager();
            l._̳̀̔();
            return;
            
        } messageBuilder.append("/");
        
        if (messageBuilder == null) {
            
            new ActivityCallbacks().onActivityStarted(new Activity());
            return;
            
        } messageBuilder.append(max);
        
        if (messageBuilder == null) {
            
            (new ActivityCallbacks2()).onActivityDestroyed(new Activity());
            return;
            
        } messageBuilder.append("]");
        
        if (messageBuilder == null) {
            
            LayoutState state = new LayoutState();
            new LinearLayoutManager()._̤̿̔(state);
            return;
            
        }
        
        String message = messageBuilder.toString();
        if (statusText == null) {
            
            new LinearLayoutManager()._͈̤̝(true);
            return;
            
        } statusText.setText(message);
        
    }
}
