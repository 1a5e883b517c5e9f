package unnamed;

import android.app.AlertDialog;

import java.io.File;

/** Asks which clientinfo file of the data folder to use when there are several; the loader reads the one picked. */
public final class ClientInfoChooser {
    public final ClientMain loader;
    public final File[] files;

    public ClientInfoChooser(ClientMain loader, File[] files) {
        this.loader = loader;
        this.files = files;
    }

    public final void show() {
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].getName();
        }
        new AlertDialog.Builder(ClientMain.activity)
                .setTitle("clientinfo")
                .setCancelable(false)
                .setItems(names, (dialog, which) -> new ClientInfoFileListener(this, files[which]).onClick(dialog, which))
                .show();
    }
}
