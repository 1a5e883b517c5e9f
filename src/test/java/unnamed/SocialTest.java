package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class SocialTest {
    static final int MIRA = 1999999;

    /**
     * Game menu ABILITY (its window lights the HUD's Ability button), Invite: asked to make a party, the settings window
     * (the Ability button stays lit, the Status button not), a name typed and Create (0x1E8); the member list (0xFB) holds the player.
     */
    @Test
    public void party() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            makeParty(steps);
            assertEquals("Wanderers", MapSteps.text(steps.server.last(0x1E8), 24));
            assertEquals(1, ClientMain.player.records.entries.length);
            assertEquals(ClientMain.player.name, ClientMain.player.records.entries[0].name);
            assertEquals("testfield.gat", ClientMain.player.records.entries[0].map);
        } finally {
            steps.close();
        }
    }

    /** Game menu ABILITY, its Sit/Stand button: 0x89 2 asks to sit, the server's 0x8A sits the player's unit (the lower sit pose); pressed again, 0x89 3 and 0x8A stand it up. */
    @Test
    public void sitAndStand() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            int standing = JoystickRenderer.height(MiscTest.own(steps));
            steps.menu("ABILITY");
            TextView sit = steps.activity.hud.abilityActivity.rootView.findViewById(R.id.button6);
            assertEquals("Sit/Stand", sit.getText().toString());
            steps.click(sit);
            steps.await("the sit pose", () -> JoystickRenderer.height(MiscTest.own(steps)) < standing);
            assertEquals(2, steps.server.last(0x89).get(4));
            steps.click(sit);
            steps.await("standing again", () -> JoystickRenderer.height(MiscTest.own(steps)) == standing);
            assertEquals(3, steps.server.last(0x89).get(4));
        } finally {
            steps.close();
        }
    }

    static void makeParty(MapSteps steps) {
        ImageView ability = steps.view(R.id.imageview_ability), status = steps.view(R.id.imageview_status);
        Bitmap abilityOff = picture(ability), statusOff = picture(status);
        steps.menu("ABILITY");
        assertFalse("the Ability button lit by its window", abilityOff.sameAs(picture(ability)));
        steps.click(steps.activity.hud.abilityActivity.rootView.findViewById(R.id.Button04));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        steps.idle();
        PartyOrganizationScreen window = steps.activity.hud.party;
        assertTrue(window.scrollView.isShown());
        assertFalse("the Ability button lit by the party settings", abilityOff.sameAs(picture(ability)));
        assertTrue("the Status button not lit", statusOff.sameAs(picture(status)));
        window.editText.setText("Wanderers");
        steps.click(window.confirmButton);
        steps.await("the member list", () -> ClientMain.player.records != null && "Wanderers".equals(ClientMain.player.records.name));
    }

    /** In a party, Mira tapped: her name asked (0x94, answer 0x95) shows in the ability window, the second attack button shows the friend icon; its Whisper
     *  shows the chat's input with her name the destination; its Invite: 0xFC asks her, she joins (0xFB) and the party window lists both;
     *  the leader's tap on her row offers Make leader (confirmed: 0x7DA) and Expel (0x103; the answer 0x105 takes her off the list and closes the window). */
    @Test
    public void partyInvite() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            makeParty(steps);
            steps.await("Mira drawn", () -> ClientMain.mapController.screen.actors.get(MIRA) != null);
            steps.menu("ABILITY");
            MapWalkTest.tap(steps, 12, 8);
            TextView selected = steps.activity.hud.abilityActivity.rootView.findViewById(R.id.textView1);
            steps.await("her name asked (0x94) and shown", () -> "Mira".equals(selected.getText().toString()));
            assertEquals("the second attack button shows the friend icon (its green)", 0xFF3C9646, picture(steps.view(R.id.imageview_attackbtn2)).getPixel(6, 28));
            assertEquals(MIRA, steps.server.last(0x94).getInt(0));
            steps.click(steps.activity.hud.abilityActivity.rootView.findViewById(R.id.button3));
            assertTrue(steps.activity.hud.chatLog.dstInput.isShown());
            assertEquals("Whisper: her name the destination", "Mira", steps.activity.hud.chatLog.dstInput.getText().toString());
            assertTrue(steps.activity.hud.abilityActivity.button02.isShown());
            steps.click(steps.activity.hud.abilityActivity.rootView.findViewById(R.id.Button04));
            ListView list = steps.activity.hud.connection.list;
            steps.await("both members listed", () -> list.isShown() && list.getCount() == 2);
            assertEquals(MIRA, steps.server.last(0xFC).getInt(0));
            steps.idle();
            assertEquals(ClientMain.player.name, ((TextView) list.getChildAt(0).findViewById(R.id.textView1)).getText().toString());
            assertEquals("Mira", ((TextView) list.getChildAt(1).findViewById(R.id.textView1)).getText().toString());
            AlertDialog options = memberOptions(steps, list, 1);
            assertEquals("Make leader", options.getListView().getAdapter().getItem(0));
            assertEquals("Expel", options.getListView().getAdapter().getItem(1));
            shadowOf(options).clickOnItem(0);
            steps.idle();
            assertEquals("Do you really want to change party leadership to Mira ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            steps.await("the leadership offered to Mira (0x7DA)", () -> steps.server.last(0x7DA) != null);
            assertEquals(MIRA, steps.server.last(0x7DA).getInt(0));
            shadowOf(memberOptions(steps, list, 1)).clickOnItem(1);
            steps.await("Mira expelled (0x103, answer 0x105) and the party window closed", () -> steps.server.last(0x103) != null && !list.isShown());
            assertEquals(MIRA, steps.server.last(0x103).getInt(0));
            assertEquals("Mira", MapSteps.text(steps.server.last(0x103).position(4), 24));
            assertEquals(1, ClientMain.player.records.entries.length);
        } finally {
            steps.close();
        }
    }

    /** A member's row tapped (the list's shown child): the dialog of what may be done to the member. */
    static AlertDialog memberOptions(MapSteps steps, ListView list, int row) {
        assertTrue(list.performItemClick(list.getChildAt(row), row, row));
        steps.idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** In a party, the party window's own row offers "Leave party": 0x100 goes out, the answer (0x105 with the player's id) empties the member list and the chat tells it;
     *  whispered "party", Mira invites the player to her party (0xFE): Yes (0xFF) and the party window lists her. */
    @Test
    public void leaveParty() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            makeParty(steps);
            steps.menu("ABILITY");
            steps.click(steps.activity.hud.abilityActivity.rootView.findViewById(R.id.Button04));
            ListView list = steps.activity.hud.connection.list;
            steps.await("the own row", () -> list.isShown() && list.getCount() == 1);
            steps.idle();
            ItemsTest.tap(list, 0);
            steps.idle();
            assertEquals("Leave party", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0));
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            steps.await("the list empty", () -> steps.server.last(0x100) != null && list.getCount() == 0);
            assertNull(ClientMain.player.records);
            assertTrue(ChatTest.log(steps).endsWith("You left the party."));
            steps.click(R.id.textview_chat);
            steps.type(R.id.edittext_dst, "Mira");
            steps.type(R.id.edittext_chat, "party?");
            ChatTest.enter(steps);
            steps.await("her invitation", () -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("(Mira's party)"));
            steps.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
            steps.await("in Mira's party (0xFB)", () -> list.getCount() == 2 && "Mira's party".equals(ClientMain.player.records.name));
            assertEquals(1, steps.server.last(0xFF).getInt(4));
            steps.idle();
            assertEquals("Mira", ((TextView) list.getChildAt(1).findViewById(R.id.textView1)).getText().toString());
        } finally {
            steps.close();
        }
    }

    /** Game menu ABILITY, its Friend button: the friend list (0x201) shows Mira online (0x206); Whisper puts her name in the chat's destination box; Delete sends 0x203 and the answer (0x20A) empties the list;
     *  whispered "friend", she asks to be friends (0x207): Yes (0x208) lists her again. */
    @Test
    public void friends() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.menu("ABILITY");
            steps.click(steps.activity.hud.abilityActivity.rootView.findViewById(R.id.button5));
            ListView list = steps.activity.hud.friendsList.listView;
            steps.await("the friend", () -> list.isShown() && list.getCount() == 1);
            steps.idle();
            RadioButton mira = list.getChildAt(0).findViewById(R.id.radioButton1);
            assertEquals("Mira", mira.getText().toString());
            assertTrue("online (0x206)", mira.isChecked());
            assertTrue(list.performItemClick(list.getChildAt(0), 0, 0));
            steps.idle();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            steps.idle();
            assertNull(ShadowToast.getTextOfLatestToast());
            assertEquals("Mira", steps.activity.hud.chatLog.dstInput.getText().toString());
            assertTrue(list.performItemClick(list.getChildAt(0), 0, 0));
            steps.idle();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            steps.await("the friend gone", () -> steps.server.last(0x203) != null && list.getCount() == 0);
            assertEquals(MIRA, steps.server.last(0x203).getInt(4));
            steps.click(R.id.textview_chat);
            steps.type(R.id.edittext_dst, "Mira");
            steps.type(R.id.edittext_chat, "friend?");
            ChatTest.enter(steps);
            steps.await("her ask", () -> "Mira asks to be friends.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
            steps.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
            steps.await("the friend listed again", () -> list.getCount() == 1);
            assertEquals(1, steps.server.last(0x208).getInt(8));
            steps.idle();
            assertEquals("Mira", ((RadioButton) list.getChildAt(0).findViewById(R.id.radioButton1)).getText().toString());
        } finally {
            steps.close();
        }
    }

    /** Game menu RODEX: the mailbox opened (0x9E9) lists the two mails the stand-in holds (0x9F0); a tap on one asks for it (0x9EA) and its text, zeny and item (0x9EB) show in the letter; the zeny (0x9F1, 0x9FB, told in the chat) and the item (0x9F3, 0x9FC) taken go to the player; the letter's Delete (0x9F5) takes it off the list and closes it (0x9FE). */
    @Test
    public void mail() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.menu("RODEX");
            ListView list = steps.activity.hud.viewPager.getPage(1).listView;
            steps.await("two mails", () -> list.getAdapter() != null && list.getCount() == 2);
            assertEquals("Hello", ((ItemRow) list.getAdapter().getItem(0)).item.label);
            steps.idle();
            ItemsTest.tap(list, 0);
            LetterReadActivity letter = steps.activity.hud.letterRead;
            steps.await("the mail's text", () -> letter.rootView.isShown());
            assertEquals(1L, steps.server.last(0x9EA).getLong(1));
            assertEquals("Mira", letter.fromField.getText().toString());
            assertEquals("Hello", letter.titleField.getText().toString());
            assertEquals("Welcome, " + ClientMain.player.name + ".", letter.bodyView.getText().toString());
            assertEquals("200 Z", letter.zenyField.getText().toString());
            assertEquals("2", letter.itemTexts[0].getText().toString());
            steps.click(letter.zenyField);
            steps.await("the zeny taken", () -> ClientMain.player.zeny == 700 && "0 Z".equals(letter.zenyField.getText().toString()));
            assertTrue(ChatTest.log(steps).endsWith("The zeny was taken."));
            assertEquals(1L, steps.server.last(0x9F1).getLong(0));
            steps.click(letter.itemImages[0]);
            steps.await("the items taken", () -> letter.entries.length == 0 && MiscTest.count(9001) == 5);
            steps.click(letter.sendButton);
            steps.await("the mail deleted", () -> list.getCount() == 1);
            assertFalse(letter.rootView.isShown());
            assertEquals(1L, steps.server.last(0x9F5).getLong(1));
            assertEquals("Meet me", ((ItemRow) list.getAdapter().getItem(0)).item.label);
        } finally {
            steps.close();
        }
    }

    /**
     * The mailbox's Write opens a letter (0x0A08, answered by 0x0A0A); Check with no recipient is refused (the message table's
     * line, nothing sent); Mira checked (0x0A13, 0x0A49), a title and text typed, 100 zeny given in the zeny box, two of the
     * three tonics picked from the inventory for an item place (0x0A04, 0x0A05: they leave the inventory), an empty box let be
     * in both, and Send (0x0A6E):
     * the letter is sent (0x09FD), its window closes and the zeny leave the player (0x00B1).
     */
    @Test
    public void letterWritten() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.menu("RODEX");
            steps.click(((View) steps.activity.hud.viewPager.getPage(1).listView.getParent()).findViewById(R.id.button1));
            LetterWriteActivity letter = steps.activity.hud.letterWrite;
            steps.await("the letter", () -> letter.rootView.isShown() && steps.server.last(0xA08) != null);
            steps.click(letter.searchButton);
            assertTrue(ChatTest.log(steps).endsWith("Enter the recipient."));
            assertNull(steps.server.last(0xA13));
            letter.toField.setText("Mira");
            steps.click(letter.searchButton);
            steps.await("Mira checked", () -> !letter.toField.isEnabled());
            letter.titleField.setText("Gift");
            letter.bodyField.setText("Two tonics for you.");
            steps.click(letter.zenyField);
            letter.zenyDialog.editText.setText("");
            steps.click(letter.zenyDialog.button);
            steps.click(letter.zenyField);
            letter.zenyDialog.editText.setText("100");
            steps.click(letter.zenyDialog.button);
            steps.click(letter.itemIcons[0]);
            ListView items = steps.activity.hud.magnifier.listView;
            steps.await("the inventory offered", () -> items.isShown() && items.getChildCount() == 5);
            for (int i = 0; i < items.getChildCount(); i++) {
                if ("Mint Tonic".contentEquals(((TextView) items.getChildAt(i)).getText())) {
                    ItemsTest.tap(items, i);
                }
            }
            letter.amountDialog.editText.setText("");
            steps.click(letter.amountDialog.button);
            assertNull("an empty amount sends nothing", steps.server.last(0xA04));
            letter.amountDialog.editText.setText("2");
            steps.click(letter.amountDialog.button);
            steps.await("two tonics in the letter", () -> "2".contentEquals(letter.itemLabels[0].getText()) && MiscTest.count(9001) == 1);
            steps.click(letter.sendButton);
            steps.await("the letter sent", () -> !letter.rootView.isShown() && ClientMain.player.zeny == 400);
            assertTrue(ChatTest.log(steps).endsWith("The letter was sent."));
            ByteBuffer sent = steps.server.last(0xA6E);
            assertEquals("Mira", MapSteps.text(sent, 24));
            assertEquals(100L, sent.getLong(48));
            assertEquals(1, MiscTest.count(9001));
        } finally {
            steps.close();
        }
    }

    /**
     * Game menu QUEST: the quest the stand-in sent (0x2B1) listed by its icon and title from the client table and its objective (0x2B2)
     * with the count done (0x9FA), which a step walked raises; a tap shows its dialog: title, description, the objective's count and its end time (0x2B2).
     */
    @Test
    public void quest() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.menu("QUEST");
            ListView list = steps.view(R.id.listView1);
            steps.await("the quest, its icon (the table's SG_FEEL, an orange diamond)", () -> list.getChildCount() == 1 && picture(list.getChildAt(0).findViewById(R.id.image_view)).getPixel(12, 12) == 0xFFF09020);
            assertEquals("First Steps", ((TextView) list.getChildAt(0).findViewById(R.id.textView1)).getText().toString());
            assertEquals("Steps 0/3", objectives(list));
            AlertDialog dialog = questDialog(steps, list);
            assertEquals("First Steps", String.valueOf(shadowOf(dialog).getTitle()));
            Spanned text = (Spanned) shadowOf(dialog).getMessage();
            assertTrue(text.toString(), text.toString().startsWith("Walk around the test field.\nSteps: 0/3\nExpires: [") && text.toString().endsWith("]"));
            assertEquals("its text black on the dialog", 0xFF000000, text.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
            assertEquals(0xFFF09020, picture(dialog.findViewById(android.R.id.icon)).getPixel(12, 12));
            dialog.dismiss();
            MapWalkTest.tap(steps, 11, 10);
            steps.await("a step counted", () -> "Steps 1/3".equals(objectives(list)));
            assertTrue(String.valueOf(shadowOf(questDialog(steps, list)).getMessage()).contains("Steps: 1/3"));
        } finally {
            steps.close();
        }
    }

    /** The quest window's first row tapped: the dialog it shows. */
    static AlertDialog questDialog(MapSteps steps, ListView list) {
        assertTrue(list.performItemClick(list.getChildAt(0), 0, 0));
        steps.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static Bitmap picture(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The objectives the quest window's first row shows. */
    static String objectives(ListView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.textView2)).getText().toString();
    }
}
