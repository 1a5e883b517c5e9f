package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.ListView;

import com.arunafeltzro.andro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class GuildTest {
    /**
     * In the stand-in's guild (Mira its master), the menu's ability window's guild button opens the guild window; its
     * requests (0x14F) are answered and each tab shows the guild: info, members, positions, skills, expulsions.
     */
    @Test
    public void guildButtonOpensTheGuildWindowWithEachTabFilled() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.click(R.id.imageview_option);
            ListView menu = steps.activity.hud.gameMenu.listView;
            assertTrue(menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0));
            steps.idle();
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

            GuildBasicPanel info = guild.basicPanel;
            assertTrue(info.nameOneView.getText().toString().endsWith("Field Wardens"));
            assertTrue(info.nameTwoView.getText().toString().endsWith("Mira"));
            assertTrue(info.statOneView.getText().toString().endsWith(" 2"));
            assertTrue(info.countView.getText().toString().endsWith("2 / 16"));
            assertEquals("Blue Lanterns", info.valueViewsB[0].getText().toString());
            assertEquals("Red Hand", info.valueViewsA[0].getText().toString());

            ListView members = guild.membersPanel.listView;
            assertEquals(2, members.getAdapter().getCount());
            assertTrue(members.getAdapter().getItem(0).toString().contains("Master"));
            assertTrue(members.getAdapter().getItem(1).toString().contains("Recruit"));

            ListView positions = guild.positionsPanel.listView;
            assertEquals(3, positions.getAdapter().getCount());
            assertTrue(positions.getAdapter().getItem(0).toString().startsWith("Master  invite  expel"));

            ListView skills = guild.extraPanel.listView;
            assertEquals(2, skills.getAdapter().getCount());
            assertTrue(guild.extraPanel.textView.getText().toString().contains("2"));

            ListView expelled = guild.expulsionsPanel.list;
            assertEquals(1, expelled.getAdapter().getCount());
            LayoutViews row = (LayoutViews) expelled.getAdapter().getItem(0);
            assertEquals("Rowan", row.info.first);
            assertEquals("Slept on watch", row.info.second);
        } finally {
            steps.close();
        }
    }
}
