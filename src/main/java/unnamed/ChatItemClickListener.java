package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** A tap on a chat room line copies its text into the input. */
public final class ChatItemClickListener implements AdapterView.OnItemClickListener {
    public final ChatRoomActivity room;

    public ChatItemClickListener(ChatRoomActivity room) {
        this.room = room;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        room.onHidden();
    }
}
