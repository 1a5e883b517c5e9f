package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public final class NpcTest {
    static final int GUIDE = 110000001;

    /** The Guide tapped: its cut-in and page 1, Next and page 2, a menu item, a number; then again, an empty text kept back and a text sent. */
    @Test
    public void dialog() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("the units drawn", () -> ClientMain.mapController.screen.actors.size() == 4 && steps.activity.glView.renderer.viewProjection != null);
            NpcDialog dialog = steps.activity.hud.npcDialog;
            talk(steps, dialog);
            assertEquals(GUIDE, steps.server.last(0x90).getInt(0));
            assertTrue(text(dialog).contains("[Guide]\nHello tester, you stand at 10,10 of testfield."));
            ImageView cutin = steps.activity.hud.overlay.rootView.findViewById(R.id.imageView1);
            assertTrue("the cut-in shows", cutin.isShown() && ((BitmapDrawable) cutin.getDrawable()).getBitmap() != null);

            steps.click(dialog.button);
            assertEquals(GUIDE, steps.server.last(0xB9).getInt(0));
            choose(steps, 0);
            assertEquals(1, steps.server.last(0xB8).get(4));
            assertTrue(text(dialog).startsWith("You carry "));
            TextView field = input(steps);
            field.setText("42");
            steps.click(steps.activity.hud.positionState.dialog.findViewById(R.id.button));
            assertEquals(GUIDE, steps.server.last(0x143).getInt(0));
            assertEquals(42, steps.server.last(0x143).getInt(4));
            steps.await("the answer and Close", () -> text(dialog).contains("You said 42.") && "Close".contentEquals(dialog.button.getText()));
            steps.click(dialog.button);
            assertNotNull(steps.server.last(0x146));
            assertFalse(dialog.rootView.isShown() || cutin.isShown());

            talk(steps, dialog);
            steps.click(dialog.button);
            choose(steps, 1);
            field = input(steps);
            steps.click(steps.activity.hud.positionState.dialog.findViewById(R.id.button));
            assertTrue("an empty text is not sent", steps.server.last(0x1D5) == null && field.isShown());
            field.setText("apples");
            steps.click(steps.activity.hud.positionState.dialog.findViewById(R.id.button));
            ByteBuffer said = steps.server.last(0x1D5);
            assertEquals(GUIDE, said.getInt(0));
            said.position(4);
            assertEquals("apples", MapSteps.text(said, said.remaining()));
            steps.await("the answer", () -> text(dialog).contains("You said apples."));
        } finally {
            steps.close();
        }
    }

    static void talk(MapSteps steps, NpcDialog dialog) {
        int talks = MapWalkTest.count(steps, 0x90);
        MapWalkTest.tap(steps, 12, 12);
        steps.await("the dialog", () -> MapWalkTest.count(steps, 0x90) > talks && dialog.rootView.isShown() && "Next".contentEquals(dialog.button.getText()));
    }

    /** The menu item chosen by its place in the list the NPC sent. */
    static void choose(MapSteps steps, int item) {
        steps.await("the menu", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Tell a number", menu.getListView().getAdapter().getItem(0));
        shadowOf(menu).clickOnItem(item);
        steps.idle();
    }

    static TextView input(MapSteps steps) {
        PositionState box = steps.activity.hud.positionState;
        steps.await("the input box", () -> box.dialog.isShowing());
        return box.dialog.findViewById(R.id.edit_text);
    }

    static String text(NpcDialog dialog) {
        return dialog.textView.getText().toString();
    }
}
