package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.arunafeltzro.andro.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class WindowsTest {
    /** The HUD's equip button opens the equipment window over the map, drawn with the player; its X closes it. Saves target/windows-equip.png. */
    @Test
    public void equipButtonOpensAndClosesTheEquipmentWindow() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.click(R.id.imageview_equip);
            EquipmentScreen window = steps.activity.hud.equipmentPanel;
            ViewGroup layer = steps.view(R.id.RelativeLayout1);
            assertSame(layer, window.rootView.getParent());
            assertSame(window.rootView, layer.getChildAt(layer.getChildCount() - 1));
            assertTrue(window.rootView.isShown());
            assertTrue(((ImageView) window.detailView).getDrawable() instanceof BitmapDrawable);
            View decor = steps.activity.getWindow().getDecorView();
            Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(screen));
            try (FileOutputStream out = new FileOutputStream(new File("target", "windows-equip.png"))) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            steps.click(window.rootView.findViewById(R.id.button6));
            assertNull(window.rootView.getParent());
            assertTrue("" + ClientMain.instance.navigator.backStack, ClientMain.instance.navigator.backStack.isEmpty());
        } finally {
            steps.close();
        }
    }
}
