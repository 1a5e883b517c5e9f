package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arunafeltzro.andro.R;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, char-server choice, character select, create and delete, clicked and typed as a player does, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class CharSelectTest {
    private MapSteps steps;

    @After
    public void close() throws Exception {
        if (steps != null) {
            steps.close();
        }
    }

    /** The text a cell shows (a character's name), or null for a create cell. */
    private static String label(View cell) {
        ViewGroup group = (ViewGroup) cell;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView && ((TextView) group.getChildAt(i)).length() > 0) {
                return ((TextView) group.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    /** The view shows, wholly inside its window (the screen), with its text when given. */
    private static void inside(View view, String text) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        assertTrue(view + " inside the screen", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        if (text != null) {
            assertEquals(text, ((TextView) view).getText().toString());
        }
    }

    private int count(int id) {
        int n = 0;
        for (ByteBuffer p : steps.server.received) {
            n += (p.getShort(0) & 0xffff) == id ? 1 : 0;
        }
        return n;
    }

    @Test
    public void loginIsSentOnceAndTheListShowsTheCharacterAndCreateCells() throws Exception {
        steps = MapSteps.login();
        assertEquals(1, count(0x64));
        assertEquals("tester", MapSteps.text(steps.server.last(0x64).position(4), 24));
        List<View> cells = steps.cells();
        assertEquals(9, cells.size());
        assertEquals("tester", label(cells.get(0)));
        assertNull(label(cells.get(1)));
        for (View cell : cells) {
            inside(cell, null);
        }
        inside(steps.view(R.id.characters_title), "Characters");
        inside(steps.view(R.id.characters_page), "1/1");
        inside(steps.view(R.id.info), null);
        inside(steps.view(R.id.btn_deletion), "Delete");
        inside(steps.view(R.id.btn_start_game), "Start");
    }

    /** With two char servers listed (each on its own port), the second one picked is the one the char login (0x65) reaches. */
    @Test
    public void theCharServerPickedFromTheListGetsTheLogin() throws Exception {
        steps = MapSteps.start("src/main/assets/clientdata", "testfield", 10, 10);
        steps.server.charServers = 2;
        steps.typeLogin("tester", "secret");
        steps.await("the char server list", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.listView1) != null);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
        steps.idle();
        assertEquals(2, list.getCount());
        assertEquals(0, count(0x65));
        list.performItemClick(list.getChildAt(1), 1, 1);
        steps.await("the character select screen", () -> !steps.cells().isEmpty());
        assertEquals(2, steps.server.charServerReached);
        assertEquals(ClientMain.accountId, steps.server.last(0x65).getInt());
    }

    /** Logged in, back from the char server list (its X), logged in again with another password: refused (0x006A), the login screen stays. */
    @Test
    public void anotherPasswordThanTheFirstIsRefused() throws Exception {
        steps = MapSteps.start("src/main/assets/clientdata", "testfield", 10, 10);
        steps.server.charServers = 2;
        steps.typeLogin("tester", "secret");
        steps.await("the char server list", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.button6) != null);
        steps.click(ShadowDialog.getLatestDialog().findViewById(R.id.button6));
        steps.typeLogin("tester", "wrong");
        steps.await("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Incorrect password. (error#1)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(steps.shown(R.id.autoCompleteTextView1));
        assertTrue(steps.cells().isEmpty());
    }

    @Test
    public void aCreateCellOpensThePopupWhichRefusesAnEmptyNameAndCreatesWithTheHairPicked() throws Exception {
        steps = MapSteps.login();
        steps.click(steps.cells().get(1));
        steps.await("the create popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_name) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        EditText name = popup.findViewById(R.id.et_name);
        inside(popup.findViewById(R.id.popup_container), null);
        inside(popup.findViewById(R.id.title), "Create a character");
        inside(popup.findViewById(R.id.btn_create), "Create");
        RecyclerView hair = popup.findViewById(R.id.hair_recycler);
        RecyclerView colours = popup.findViewById(R.id.color_recycler);
        steps.await("the hair styles and colours", () -> hair.getChildCount() > 2 && colours.getChildCount() == 9);
        inside(hair.getChildAt(2), null);
        inside(colours.getChildAt(8), null);
        // the race picked moves in its picture, the other race's stands still
        ImageView human = popup.findViewById(R.id.human), doram = popup.findViewById(R.id.doram);
        steps.await("the human's picture moving", () -> human.getDrawable() instanceof AnimationDrawable && doram.getDrawable() != null);
        assertFalse("the doram's still", doram.getDrawable() instanceof AnimationDrawable);
        steps.click(popup.findViewById(R.id.btn_doram));
        steps.await("the doram's picture moving", () -> doram.getDrawable() instanceof AnimationDrawable);
        steps.await("the doram's sixth hair style pictured (its fringe brown)", () -> has(drawn(hair.getChildAt(5)), HAIR));
        assertFalse("the human's still", human.getDrawable() instanceof AnimationDrawable);
        steps.click(popup.findViewById(R.id.btn_human));
        steps.await("the hair styles again", () -> hair.getChildCount() > 2);
        // the preview between < and > (at least the body's own size) follows the picks: a male with hair style 3 in colour 4,
        // then a female with style 5 in colour 3; the picked sex's button framed as a picked colour is
        View preview = popup.findViewById(R.id.character);
        steps.click(popup.findViewById(R.id.btn_male));
        steps.click(hair.getChildAt(2));
        steps.click(colours.getChildAt(4));
        steps.await("a male with hair in colour 4", () -> count(drawn(preview), MALE) > 300 && has(drawn(preview), PURPLE) && !has(drawn(preview), BROWN));
        steps.click(popup.findViewById(R.id.btn_female));
        steps.click(hair.getChildAt(4));
        steps.click(colours.getChildAt(3));
        steps.await("a female with hair in colour 3", () -> count(drawn(preview), FEMALE) > 300 && has(drawn(preview), GREEN) && !has(drawn(preview), PURPLE));
        int[] front = drawn(preview);
        steps.click(popup.findViewById(R.id.btn_turn_left));
        steps.await("the preview turned by <", () -> !Arrays.equals(front, drawn(preview)));
        assertTrue(popup.findViewById(R.id.btn_female).isSelected() && !popup.findViewById(R.id.btn_male).isSelected());
        assertTrue(has(drawn(popup.findViewById(R.id.btn_female)), FRAME) && !has(drawn(popup.findViewById(R.id.btn_male)), FRAME));
        assertTrue(hair.getChildAt(4).isSelected() && !hair.getChildAt(0).isSelected() && colours.getChildAt(3).isSelected());
        steps.click(popup.findViewById(R.id.btn_create));
        assertEquals("Enter a name of at least 4 characters.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(0xA39));
        name.setText("Newbie");
        steps.click(popup.findViewById(R.id.btn_create));
        steps.await("the map with the new character and Mira", () -> ClientMain.player != null && "Newbie".equals(ClientMain.player.name)
                && steps.server.last(0x7D) != null && ClientMain.mapController.screen.actors.get(SocialTest.MIRA) != null);
        ByteBuffer made = steps.server.last(0xA39);
        assertEquals("Newbie", MapSteps.text(made, 24));
        assertEquals("hair colour", 3, made.getShort(25));
        assertEquals("hair style", 5, made.getShort(27));
        assertEquals("female", 2, made.get(33));
        assertEquals(1, steps.server.last(0x66).get());
        // on the map: the new character with the female body (pink), hair style 5 in colour 3 (green), Mira female with hair 0 in
        // colour 5 (orange); each palette found (no toast of a palette not found)
        int[] own = JoystickRenderer.picture(ClientMain.mapController.screen.actors.get(ClientMain.player.id), System.currentTimeMillis());
        int[] mira = JoystickRenderer.picture(ClientMain.mapController.screen.actors.get(SocialTest.MIRA), System.currentTimeMillis());
        assertTrue("female body", has(own, FEMALE) && !has(own, MALE));
        assertTrue("hair style 5 in colour 3", has(own, GREEN) && !has(own, BROWN));
        assertTrue("Mira female with hair 0 in colour 5", has(mira, FEMALE) && !has(mira, RIBBON) && has(mira, ORANGE));
        assertEquals("no toast after the name's", "Enter a name of at least 4 characters.", ShadowToast.getTextOfLatestToast());
    }

    /** The data set's colours: the male and female bodies, the ribbon of hair style 2, hair colours 0, 3, 4 and 5, a picked button's frame, the hair
     *  style pictures' hair. */
    static final int MALE = 0xFF3C6EC8, FEMALE = 0xFFD2508C, RIBBON = 0xFFE02828, BROWN = 0xFF785032, GREEN = 0xFF3CAA3C, PURPLE = 0xFFAA3CC8,
            ORANGE = 0xFFE6781E, FRAME = 0xFF202020, HAIR = 0xFF6A4A2A;

    static boolean has(int[] picture, int colour) {
        return count(picture, colour) > 0;
    }

    static int count(int[] picture, int colour) {
        int n = 0;
        for (int argb : picture) {
            n += argb == colour ? 1 : 0;
        }
        return n;
    }

    /** What the view shows, drawn as on the screen. */
    static int[] drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    /** Delete asks the birth date (the digits typed fit their field); OK sends 0x829 with the character's id, and the answer closes the
     *  prompt, makes its cell a create cell and leaves no value of it in the info panel. */
    @Test
    public void theDeletedCharacterBecomesACreateCell() throws Exception {
        steps = MapSteps.login();
        // clicked again until its values show: a list the screen loads after the first drops the selection
        steps.await("the first character's values", () -> steps.cells().get(0).performClick() && steps.shown(R.id.map_tv));
        int id = steps.activity.hud.charSelect.slots[0].entry.info.charId;
        steps.click(R.id.btn_deletion);
        steps.await("the birth date prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.delete_req_dialog_btn_ok) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        View ok = prompt.findViewById(R.id.delete_req_dialog_btn_ok);
        ViewGroup row = (ViewGroup) ok.getParent();
        EditText date = null;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof EditText) {
                date = (EditText) row.getChildAt(i);
                date.setText("000000");
            }
        }
        steps.idle();
        assertTrue("the digits fit their field", date.getLayout().getHeight() <= date.getHeight() - date.getPaddingTop() - date.getPaddingBottom());
        steps.click(ok);
        steps.await("the deleted slot", () -> label(steps.cells().get(0)) == null);
        assertEquals(id, steps.server.last(0x829).getInt());
        assertFalse("the prompt closed", prompt.isShowing());
        assertFalse("no values of the deleted character", steps.shown(R.id.map_tv) || steps.shown(R.id.lv_tv));
    }
}
