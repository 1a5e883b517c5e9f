package unnamed;

import android.widget.RelativeLayout;

/**
 * Plain record tying a layout, an item, a hotkey, a name and a flag together.
 */
public final class Hotspot {
    public RelativeLayout layout;
    public ItemWrapper item;
    public HotkeyInfo hotkey;
    public boolean enabled;
    public String name;
    public int flag;
}
