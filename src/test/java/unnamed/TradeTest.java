package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.GridView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class TradeTest {
    static final int MIRA = 1999999;

    /** Mira selected, the ability window's deal button: she accepts; 50 zeny put in, her Mint Tonic and 100 zeny shown; Ok locks, Trade concludes. */
    @Test
    public void trade() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("Mira drawn", () -> ClientMain.mapController.screen.actors.get(MIRA) != null);
            steps.menu("ABILITY");
            ClientMain.mapController.selectActor(ClientMain.mapController.screen.actors.get(MIRA), false);
            steps.click(steps.activity.hud.abilityActivity.rootView.findViewById(R.id.Button06));
            SettingsPanel trade = steps.activity.hud.settingsPanel;
            steps.await("the trade window", () -> trade.isViewAttached());
            assertEquals(MIRA, steps.server.last(0xE4).getInt(0));

            ((TextView) trade.rootView.findViewById(R.id.editText1)).setText("50");
            steps.click(trade.rootView.findViewById(R.id.button1));
            steps.await("Mira's offer and both locked", () -> "Trade".contentEquals(trade.confirmButton.getText()));
            assertEquals(50, steps.server.last(0xE8).getInt(2));
            assertEquals("100 Z", trade.statusText.getText().toString());
            GridView theirs = trade.rootView.findViewById(R.id.gridView1);
            assertEquals("Mint Tonic", String.valueOf(theirs.getAdapter().getItem(0)));

            steps.click(trade.confirmButton);
            steps.await("the deal done", () -> !trade.isViewAttached());
            assertTrue(steps.server.last(0xEF) != null);
            steps.activity.hud.abilityActivity.hide();
        } finally {
            steps.close();
        }
    }

    /** Mira asks the player for a deal (whispered "trade"): her request shows, Accept answers 3 and the trade window opens. */
    @Test
    public void asked() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.click(R.id.textview_chat);
            steps.type(R.id.edittext_dst, "Mira");
            steps.type(R.id.edittext_chat, "trade?");
            ChatTest.enter(steps);
            steps.await("her request", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(String.valueOf(shadowOf(ask).getMessage()).startsWith("(Mira) Lv 1"));
            steps.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
            steps.await("the trade window", () -> steps.activity.hud.settingsPanel.isViewAttached());
            assertEquals(3, steps.server.last(0xE6).get(0));
        } finally {
            steps.close();
        }
    }
}
