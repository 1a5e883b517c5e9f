package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.LightingColorFilter;
import android.util.DisplayMetrics;
import android.widget.SeekBar;

public final class HotkeySizeListener implements SeekBar.OnSeekBarChangeListener
{
    public final HotkeyItem item;

    public HotkeySizeListener(HotkeyItem item)
    {
        this.item = item;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        HotkeyItem hotkeyItem = this.item;
        GameActivity gameActivity = ClientMain.activity;
        LightingColorFilter filter = HotkeyItem.disabledFilter;

        // The slider value is offset by 25, so progress 0 gives a size of 25 before scaling to
        // pixels.
        float progress2 = progress + 25;

        float pixels = gameActivity.toPixels(progress2);
        int x1 = (int)pixels;

        float pixels2 = gameActivity.toPixels(progress2);
        int x2 = (int)pixels2;

        // Width and height come from the same value, so the range is always square.
        Dimension size = new Dimension(x1, x2);
        hotkeyItem.dimensions.set(size.x, size.y);

        HotkeyItem hotkeyItem2 = this.item;
        hotkeyItem2.textSize = progress + 25;

        float mapWidth = (float)ClientMain.mapController.screenSize.x;
        float savedX = hotkeyItem2.position.x;
        Context activity = ClientMain.activity;
        float hitboxX = hotkeyItem2.dimensions.x;
        Resources resources = activity.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int density = metrics.densityDpi;

        // Right edge = origin + range converted back by density/160, times two. At 320 dpi a 100
        // px range adds 100 / 2 * 2 = 100.
        float maxX = savedX + hitboxX / (density / 160.0f) * 2.0f;

        // keep the item within the map width
        if (mapWidth < maxX)
        {
            float originX = hotkeyItem2.position.x;
            float hitboxX2 = hotkeyItem2.dimensions.x;
            Context activity2 = ClientMain.activity;
            Resources resources2 = activity2.getResources();
            DisplayMetrics metrics2 = resources2.getDisplayMetrics();
            int density2 = metrics2.densityDpi;
            float f3 = originX + hitboxX2 / (density2 / 160.0f) * 2.0f;
            float f4 = ClientMain.mapController.screenSize.x;
            float adjustment = f3 - f4;

            // Shifts the origin left by the overshoot so the right edge sits on the map width; the
            // origin can go negative if the item is wider than the map.
            float baseAdjusted = originX - adjustment;
            hotkeyItem2.position.x = (int)baseAdjusted;
        }

        HotkeyItem hotkeyItem3 = this.item;
        hotkeyItem3.updateSize();
        this.item.updatePosition();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
