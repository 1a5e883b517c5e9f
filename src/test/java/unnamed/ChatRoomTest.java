package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class ChatRoomTest {
    /** Game menu CHAT: a room made with a title, the stand-in's friend joins and talks; a line sent in the room; a second room made, which leaves the first; the room left. */
    @Test
    public void roomMadeJoinedAndTalkedIn() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.menu("CHAT");

            View create = steps.activity.hud.chatItem.rootView;
            assertTrue(create.isShown());
            ((TextView) create.findViewById(R.id.editText1)).setText("Tea time");
            steps.click(create.findViewById(R.id.button1));
            ChatRoomActivity room = steps.activity.hud.chatRoom;
            steps.await("the friend in the room", () -> room.rootView.isShown() && text(room).contains("Mira : hello tester, I joined Tea time"));
            assertEquals("Tea time", new String(steps.server.last(0xD5).array(), 13, 8));
            steps.await("the member list", () -> members(room).size() == 2);
            assertTrue(members(room).containsAll(List.of("tester", "Mira")));

            ((TextView) room.rootView.findViewById(R.id.editText1)).setText("milk or lemon");
            steps.click(room.rootView.findViewById(R.id.button1));
            steps.await("the line and the answer", () -> text(room).contains("tester : milk or lemon")
                    && text(room).contains("Mira : you said \"milk or lemon\" in Tea time"));

            steps.menu("CHAT");
            ((TextView) create.findViewById(R.id.editText1)).setText("Second");
            steps.click(create.findViewById(R.id.button1));
            steps.await("a second room made from within the first", () -> room.rootView.isShown() && text(room).contains("Mira : hello tester, I joined Second"));

            steps.click(room.rootView.findViewById(R.id.button6));
            steps.await("the room left", () -> ClientMain.player.party == null);
            assertNotNull(steps.server.last(0xE3));
            assertTrue(!room.rootView.isShown());
            assertNull(ClientMain.player.party);
        } finally {
            steps.close();
        }
    }

    static String text(ChatRoomActivity room) {
        return room.chatView.getText().toString();
    }

    static List<String> members(ChatRoomActivity room) {
        List<String> names = new ArrayList<>();
        ListAdapter list = room.chatList.getAdapter();
        for (int i = 0; list != null && i < list.getCount(); i++) {
            names.add(String.valueOf(list.getItem(i)));
        }
        return names;
    }
}
