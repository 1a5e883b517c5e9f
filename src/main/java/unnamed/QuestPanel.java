package unnamed;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

/**
 * The quest window (layout quest, game menu QUEST): the quests the server sent (ClientMain.data.sprites by quest id,
 * refreshed on hud.eventBus) titled from the client quest table; a tap shows the quest's description.
 */
public final class QuestPanel extends BaseActivity {
    public final ListView listView;
    public final TextView textView;
    public Integer[] ids = new Integer[0];

    public QuestPanel() {
        super(R.layout.quest);
        listView = (ListView) rootView.findViewById(R.id.listView1);
        textView = (TextView) rootView.findViewById(R.id.textView1);
        listView.setOnItemClickListener((parent, view, position, id) -> textView.setText(info(ids[position]).texts[0]));
        ClientMain.activity.hud.eventBus.listeners.add(() -> ClientMain.activity.post(this::refresh));
    }

    public final QuestInfo info(int id) {
        QuestInfo info = ClientMain.data.quests.getQuest(id);
        return info != null ? info : ClientMain.data.quests.unknownQuest;
    }

    @Override
    public void onShown() {
        ids = ClientMain.data.sprites.keySet().toArray(new Integer[0]);
        String[] titles = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            titles[i] = info(ids[i]).title;
        }
        listView.setAdapter(new ArrayAdapter<>(ClientMain.activity, R.layout.spinner_item, titles));
        textView.setText(null);
    }

    @Override
    public void onHidden() {
    }
}
