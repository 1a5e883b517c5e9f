package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.arunafeltzro.andro.R;

/**
 * Login accepted (0x0AC4): keeps the account's ids and sex, and the char servers (ip as 4 bytes in
 * order in points, port in rank, users in level). One server is joined at once; from several the
 * player picks one in select_char_server (the last pick is kept as last_char_server).
 */
public final class RankingWriter {
    public static RankEntry[] last = new RankEntry[0];
    public static int loginId1;
    public static int loginId2;
    public static byte sex;

    public static void write(int aid, int id1, int id2, byte flag, RankEntry[] entries) {
        last = entries;
        ClientMain.accountId = aid;
        loginId1 = id1;
        loginId2 = id2;
        sex = flag;
        if (entries.length == 1) {
            connect(entries[0]);
        } else if (entries.length > 1) {
            choose(entries);
        }
    }

    private static void choose(RankEntry[] entries) {
        View view = LayoutInflater2.inflate(ClientMain.activity, R.layout.select_char_server);
        String[] names = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            names[i] = entries[i].name + " (" + entries[i].level + ")";
        }
        ListView list = view.findViewById(R.id.listView1);
        list.setAdapter(new ArrayAdapter<>(ClientMain.activity, android.R.layout.simple_list_item_1, names));
        list.setOnItemSelectedListener(new LastCharSelectionListener());
        list.setSelection(Math.min(ClientMain.prefs.count("last_char_server", 0), entries.length - 1));
        AlertDialog dialog = new AlertDialog.Builder(ClientMain.activity).setView(view).setCancelable(false).show();
        list.setOnItemClickListener((parent, item, position, id) -> {
            ClientMain.prefs.put("last_char_server", position);
            dialog.dismiss();
            connect(entries[position]);
        });
        view.findViewById(R.id.button6).setOnClickListener(v -> {
            dialog.dismiss();
            ClientMain.connection.disconnect();
        });
    }

    /** Connects to the char server as a CHAR session (it greets with 0xABCD) (the list, 0x082D, shows the char select screen). */
    private static void connect(RankEntry server) {
        int ip = server.points;
        String host = (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
        ClientMain.connection.session.type = ConnectionType.CHAR;
        ClientMain.connection.connect(host, server.rank & 0xffff, StartupStepTask.STEP_7);
    }
}
