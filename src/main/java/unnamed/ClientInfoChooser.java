package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.io.File;

/** The clientinfo files of the data folder in select_client_dir (the folder shown below them): the loader reads the one clicked. */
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
        View view = LayoutInflater2.inflate(ClientMain.activity, R.layout.select_client_dir);
        ListView list = view.findViewById(R.id.listView1);
        list.setAdapter(new ArrayAdapter<>(ClientMain.activity, android.R.layout.simple_list_item_1, names));
        ((TextView) view.findViewById(R.id.textView1)).setText(AppPaths.rootPath);
        AlertDialog dialog = new AlertDialog.Builder(ClientMain.activity).setView(view).setCancelable(false).show();
        list.setOnItemClickListener((parent, item, position, id) -> {
            dialog.dismiss();
            new ClientInfoFileListener(this, files[position]).onClick(dialog, position);
        });
        view.findViewById(R.id.button6).setOnClickListener(v -> ClientMain.activity.finish());
    }
}
