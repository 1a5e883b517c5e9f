/*
 * Static helpers forwarding window layout type and anchor-overlap reads and writes directly to the
 * PopupWindow passed as the first argument.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupWindowHelper {
	public static void setLayoutType(PopupWindow $, int t) { $.setWindowLayoutType(t); }
	public static int getLayoutType(PopupWindow $) { return $.getWindowLayoutType(); }
	public static void setOverlapAnchor(PopupWindow $, boolean o) { $.setOverlapAnchor(o); }
	public static boolean getOverlapAnchor(PopupWindow $) { return $.getOverlapAnchor(); }
}
