package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

/**
 * The quest window (layout quest, game menu QUEST): the quests the server sent (ClientMain.data.sprites by quest id,
 * refreshed on hud.eventBus), a ListItem row each with the client quest table's icon and title and its objectives'
 * counts; a tap shows the quest's dialog (ItemInfoClickListener).
 */
public final class ItemListPanel extends BaseActivity {
    public final ListView listView;

    public ItemListPanel() {
        super(R.layout.quest);
        listView = (ListView) rootView.findViewById(R.id.listView1);
        listView.setOnItemClickListener(new ItemInfoClickListener(this));
        ClientMain.activity.hud.eventBus.listeners.add(() -> ClientMain.activity.post(this::refresh));
    }

    public final QuestInfo info(int id) {
        QuestInfo info = ClientMain.data.quests.getQuest(id);
        return info != null ? info : ClientMain.data.quests.unknownQuest;
    }

    @Override
    public void onShown() {
        Integer[] ids = ClientMain.data.sprites.keySet().toArray(new Integer[0]);
        ListItem[] rows = new ListItem[ids.length];
        for (int i = 0; i < ids.length; i++) {
            rows[i] = new ListItem(info(ids[i]), ClientMain.data.sprites.get(ids[i]));
        }
        listView.setAdapter(new ArrayAdapter<ListItem>(ClientMain.activity, R.layout.quest_item, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = LayoutInflater2.inflate(ClientMain.activity, R.layout.quest_item);
                ListItem item = rows[position];
                ((TextView) row.findViewById(R.id.textView1)).setText(item.info.title);
                ((TextView) row.findViewById(R.id.textView2)).setText(objectives(item.details));
                item.imageView = row.findViewById(R.id.image_view);
                GameHud hud = ClientMain.activity.hud;
                hud.loadIcon(item.imageView, ClientMain.data.skillIconPath(item.info.iconName), hud.skillPlaceholder, null);
                return row;
            }
        });
    }

    /** The quest's objectives, a line each: name, count done / wanted. */
    public static String objectives(SpriteEntry quest) {
        StringBuilder text = new StringBuilder();
        for (SourceSpan objective : quest == null || quest.entries == null ? new SourceSpan[0] : quest.entries) {
            text.append(text.length() > 0 ? "\n" : "").append(objective.text).append(' ').append(objective.start).append('/').append(objective.end);
        }
        return text.toString();
    }

    @Override
    public void onHidden() {
    }
}
