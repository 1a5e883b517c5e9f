package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;

import com.arunafeltzro.andro.R;

/**
 * The HUD's option window (layout option, game menu OPTION): the switches the chat commands /sound, /bgm and
 * /fastskup toggle, one settings_item row (name, check box) each.
 */
public final class OptionPanel extends BaseActivity {
    public static final String[] NAMES = {"Sound", "BGM", "Fast skill leveling"};
    public final ListView listView;
    public final ArrayAdapter<String> adapter;

    public OptionPanel() {
        super(R.layout.option);
        listView = (ListView) rootView.findViewById(R.id.listView1);
        adapter = new ArrayAdapter<String>(ClientMain.activity, R.layout.settings_item, R.id.textView1, NAMES) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                CheckBox box = (CheckBox) row.findViewById(R.id.checkBox1);
                box.setOnCheckedChangeListener(null);
                box.setChecked(isOn(position));
                box.setOnCheckedChangeListener((button, checked) -> set(position, checked));
                return row;
            }
        };
        listView.setAdapter(adapter);
    }

    public static boolean isOn(int option) {
        return option == 0 ? SoundFlags.sound : option == 1 ? SoundFlags.bgm : AppPaths.fastSkill;
    }

    // As the chat commands do: switching the music on plays it again, off stops it.
    public static void set(int option, boolean on) {
        if (option == 0) {
            SoundFlags.sound = on;
        } else if (option == 2) {
            AppPaths.fastSkill = on;
        } else {
            SoundFlags.bgm = on;
            if (on) {
                ClientMain.sounds.play(null, true);
            } else {
                ClientMain.sounds.stop();
            }
        }
    }

    @Override
    public void onShown() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHidden() {
    }
}
