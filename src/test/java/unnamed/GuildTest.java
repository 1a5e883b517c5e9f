package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.arunafeltzro.andro.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class GuildTest {
    /**
     * In the stand-in's guild (Mira its master): after a respawn the player's caption reads guild [position] (0x0195)
     * and the status window's Guild the guild's name; the menu's ability window's guild button opens the guild window;
     * its requests (0x14F) are answered and each tab shows the guild: info, members and skills by name, positions,
     * expulsions. Leave guild asks a reason and sends it (0x159); the answer (0x15A) is told in the chat, takes the player off the members and the guild's name from
     * the caption and the status window.
     */
    @Test
    public void guildButtonOpensTheGuildWindowWithEachTabFilled() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.click(R.id.textview_chat);
            steps.type(R.id.edittext_chat, "@die");
            ChatTest.enter(steps);
            ArrayList<View> found = new ArrayList<>();
            steps.await("the respawn window", () -> {
                steps.activity.getWindow().getDecorView().findViewsWithText(found, "Save point", View.FIND_VIEWS_WITH_TEXT);
                return !found.isEmpty();
            });
            steps.click(found.get(0));
            steps.await("the map again, the player's caption with its guild line (0x0195)", () -> MapWalkTest.count(steps, 0x7D) == 2
                    && ClientMain.mapController.screen.actors.get(ClientMain.player.id) != null
                    && ClientMain.mapController.screen.actors.get(ClientMain.player.id).captionView.subtitleView != null);
            CaptionItemView caption = ClientMain.mapController.screen.actors.get(ClientMain.player.id).captionView;
            assertEquals("Field Wardens [Recruit]", caption.subtitleView.getText().toString());
            steps.click(R.id.imageview_status);
            assertEquals("Field Wardens", steps.activity.hud.statusActivity.textView24.getText().toString());
            steps.click(R.id.imageview_status);
            steps.menu("ABILITY");
            Button guildButton = steps.view(R.id.Button05);
            assertTrue(guildButton.isEnabled());
            steps.click(guildButton);
            GuildPagerActivity guild = steps.activity.hud.guildPager;
            assertTrue(guild.rootView.isShown());
            steps.await("the guild's answers", () -> guild.viewPager.getAdapter() != null && ClientMain.player.board.pairs.size() == 1
                    && ClientMain.player.board.members.size() == 2 && ClientMain.player.board.items.size() == 2
                    && ClientMain.player.board.extraLabels.size() > 0);
            assertEquals(5, steps.server.received.stream().filter(p -> (p.getShort(0) & 0xffff) == 0x14F).count());
            assertEquals("Field Wardens", guild.nameText.getText().toString());
            Bitmap emblem = ((BitmapDrawable) guild.portrait.getDrawable()).getBitmap();
            assertEquals("the guild's emblem (0x0152): its green disc", 0xFF3CAA28, emblem.getPixel(12, 12));

            GuildBasicPanel info = guild.basicPanel;
            assertTrue(info.nameOneView.getText().toString().endsWith("Field Wardens"));
            assertTrue(info.nameTwoView.getText().toString().endsWith("Mira"));
            assertTrue(info.statOneView.getText().toString().endsWith(" 2"));
            assertTrue(info.countView.getText().toString().endsWith("2 / 16"));
            assertEquals("Blue Lanterns", info.valueViewsB[0].getText().toString());
            assertEquals("Red Hand", info.valueViewsA[0].getText().toString());

            ListView members = guild.membersPanel.listView;
            assertEquals(2, members.getAdapter().getCount());
            assertTrue(members.getAdapter().getItem(0).toString().startsWith("Mira  Master"));
            assertTrue(members.getAdapter().getItem(1).toString().startsWith("tester  Recruit"));

            ListView positions = guild.positionsPanel.listView;
            assertEquals(3, positions.getAdapter().getCount());
            assertTrue(positions.getAdapter().getItem(0).toString().startsWith("Master  invite  expel"));

            ListView skills = guild.extraPanel.listView;
            assertEquals(2, skills.getAdapter().getCount());
            String skillRows = skills.getAdapter().getItem(0) + "\n" + skills.getAdapter().getItem(1);
            assertTrue(skillRows, skillRows.contains("GUILD_CHARTER  Lv 1") && skillRows.contains("GUILD_GROWTH  Lv 0"));
            assertTrue(guild.extraPanel.textView.getText().toString().contains("2"));

            ListView expelled = guild.expulsionsPanel.list;
            assertEquals(1, expelled.getAdapter().getCount());
            LayoutViews row = (LayoutViews) expelled.getAdapter().getItem(0);
            assertEquals("Rowan", row.info.first);
            assertEquals("Slept on watch", row.info.second);

            steps.click(info.actionButton);
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Leave guild", String.valueOf(shadowOf(ask).getTitle()));
            ((EditText) shadowOf(ask).getView()).setText("Off to sea");
            steps.click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
            steps.await("the guild left (0x15A)", () -> ChatTest.log(steps).contains("tester has left the guild.") && members.getCount() == 1);
            ByteBuffer left = steps.server.last(0x159);
            assertEquals("the guild's, the account's and the character's ids", List.of(77, ClientMain.accountId, ClientMain.player.selectedCharacter.charId),
                    List.of(left.getInt(0), left.getInt(4), left.getInt(8)));
            assertEquals("Off to sea", MapSteps.text(left.position(12), 40));
            assertTrue(ChatTest.log(steps).endsWith("Reason: Off to sea"));
            assertEquals(0, ClientMain.player.mode);
            assertFalse("the caption's guild line gone", caption.subtitleView.isShown());
            steps.await("the one-line caption placed under the feet by its own size", () -> Math.abs(MapWalkTest.underFeet(ClientMain.mapController.screen.actors.get(ClientMain.player.id)).x) <= 1);
            steps.menu("STATUS");
            assertTrue(steps.activity.hud.statusActivity.rootView.isShown());
            assertEquals("None", steps.activity.hud.statusActivity.textView24.getText().toString());
        } finally {
            steps.close();
        }
    }
}
