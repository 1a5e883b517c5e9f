package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

/**
 * The game menu's OPTION window (layout settings_ingame): one settings_item row (name, value) for each stored
 * setting the client reads; a tap opens the row's dialog (a ChoiceDialog, or the screen orientation's OrientationMenu),
 * which stores the choice in ClientMain.chatHistory.
 */
public final class OptionPanel extends BaseActivity {
    public final BaseDialog[] choices = {new ChoiceDialog("Save password", "save_password", "Off", "On", false),
            new ChoiceDialog("Auto buy", "autobuy", "Off", "On", false), new OrientationMenu()};
    public final View[] rows = new View[choices.length];
    public final ListView listView;

    public OptionPanel() {
        super(R.layout.settings_ingame);
        for (int i = 0; i < choices.length; i++) {
            rows[i] = LayoutInflater2.inflate(ClientMain.activity, R.layout.settings_item);
            ((TextView) rows[i].findViewById(R.id.textView1)).setText(choices[i].title);
            choices[i].textView = rows[i].findViewById(R.id.textView2);
            choices[i].textView.setText(choices[i].selected);
        }
        listView = (ListView) rootView.findViewById(R.id.listView1);
        listView.setAdapter(new ArrayAdapter<View>(ClientMain.activity, 0, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return rows[position];
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> choices[position].createDialog());
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }
}
