package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.arunafeltzro.andro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class CompanionTest {
    /** The homunculus the stand-in tells at map entry (0x022E): the status button shows the player's status, then its window with its name and HP. */
    @Test
    public void homunculusStatusShown() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("the homunculus", () -> steps.activity.hud.homeShown);
            StatusHomeActivity window = steps.activity.hud.statusHome;
            steps.click(R.id.imageview_status);
            assertTrue(steps.activity.hud.statusActivity.rootView.isShown());
            steps.click(R.id.imageview_status);
            steps.click(R.id.imageview_status);
            assertFalse(steps.activity.hud.statusActivity.rootView.isShown());
            assertTrue(window.rootView.isShown());
            assertEquals("Lif", window.nameText.getText().toString());
            assertEquals("52/70", window.hpText.getText().toString());
        } finally {
            steps.close();
        }
    }

    /** The mercenary the stand-in holds while standin.mercenary is set (0x029B at map entry): the status button's second opening shows its window. */
    @Test
    public void mercenaryStatusShown() throws Exception {
        System.setProperty("standin.mercenary", "Archer");
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("the mercenary", () -> steps.activity.hud.mercShown);
            MercenaryStatusActivity window = steps.activity.hud.mercenaryStatus;
            steps.click(R.id.imageview_status);
            steps.click(R.id.imageview_status);
            steps.click(R.id.imageview_status);
            assertTrue(window.rootView.isShown());
            assertEquals("Archer", window.nameText.getText().toString());
            assertEquals("HP 80/100", window.hpText.getText().toString());
        } finally {
            System.clearProperty("standin.mercenary");
            steps.close();
        }
    }
}
