/*
 * Layout params for shortcut items that add an ItemInfo reference to ItemLayoutParams; each
 * constructor forwards to the matching parent constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public final class ShortcutLayoutParams extends ItemLayoutParams {

	/**
	 * Not set by any constructor, so it stays null until assigned.
	 */
	public ItemInfo info;

	public ShortcutLayoutParams(int w, int h) {
		super(w, h);
	}

	public ShortcutLayoutParams(Context c, AttributeSet attrs) {
		super(c, attrs);
	}

	public ShortcutLayoutParams(android.view.ViewGroup.LayoutParams source) {
		super(source);
	}

	public ShortcutLayoutParams(android.view.ViewGroup.MarginLayoutParams source) {
		super(source);
	}

}
