package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

/**
 * The quest window (layout quest, game menu QUEST): the quests the server sent (ClientMain.data.sprites by quest id,
 * refreshed on hud.eventBus) titled from the client quest table, each with its objectives' counts; a tap shows the
 * quest's description.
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
        listView.setAdapter(new ArrayAdapter<String>(ClientMain.activity, R.layout.quest_item, R.id.textView1, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.textView2)).setText(objectives(ids[position]));
                return row;
            }
        });
    }

    /** The quest's objectives, a line each: name, count done / wanted. */
    public final String objectives(int id) {
        StringBuilder text = new StringBuilder();
        SpriteEntry quest = ClientMain.data.sprites.get(id);
        for (SourceSpan objective : quest == null || quest.entries == null ? new SourceSpan[0] : quest.entries) {
            text.append(text.length() > 0 ? "\n" : "").append(objective.name).append(' ').append(objective.count).append('/').append(objective.maxCount);
        }
        return text.toString();
    }

    // The description shown stays while the window refreshes its counts; it goes with the window.
    @Override
    public void onHidden() {
        textView.setText(null);
    }
}
