package androidx.appcompat.widget;

// Stand-in for AndroidX Toolbar (the published one lacks the members the code calls): the platform Toolbar
// with the expanded-action-view holder the collapse button reads and the overflow-menu call.

import android.content.Context;
import android.util.AttributeSet;

import unnamed.MenuHolder;

public class Toolbar extends android.widget.Toolbar {
    /** Holds the menu item whose action view is expanded in the toolbar. */
    public MenuHolder _̡̾͢;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the overflow menu. */
    public boolean _̱̜͆() {
        return showOverflowMenu();
    }
}
