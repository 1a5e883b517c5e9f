/*
 * Handles picking a client info file from a dialog. The file's absolute path is stored as both the
 * selected and the client info path, the shared resource cache is cleared, and the chooser's
 * loader reads the file. Any failure during loading shows a toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

public final class ClientInfoFileListener implements DialogInterface.OnClickListener {
    public final ClientInfoChooser chooser;
    public final File file;

    public ClientInfoFileListener(ClientInfoChooser chooser, File file) {
        this.chooser = chooser;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The paths are set before loading and stay set even if the load fails.
        AppPaths.selectedPath = AppPaths.clientInfoPath = file.getAbsolutePath();
        // Clearing first keeps resources cached from a previous file from being served after the
        // switch.
        ClientMain.resourceCache.clear();
        try {
            chooser.loader.load(file);
        } catch (Throwable e) {
            Toast.makeText(ClientMain.activity, "Failed to read clientinfo.xml", Toast.LENGTH_LONG).show();
        }
    }
}
