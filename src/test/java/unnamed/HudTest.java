package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public final class HudTest {
    /** The HUD's profile button shows the HP and SP that the stand-in's 0xB0 sent at map entry, as text and bars. */
    @Test
    public void hpAndSpBarsFollowTheStatus() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.click(R.id.button1);
            assertEquals("40 / 40", ((TextView) steps.view(R.id.textview_hp)).getText().toString());
            assertEquals("11 / 11", ((TextView) steps.view(R.id.textview_sp)).getText().toString());
            ProgressBar hp = steps.view(R.id.progressBar1);
            assertEquals(40, hp.getMax());
            assertEquals(40, hp.getProgress());
            ProgressBar sp = steps.view(R.id.progressBar2);
            assertEquals(11, sp.getMax());
            assertEquals(11, sp.getProgress());
        } finally {
            steps.close();
        }
    }
}
