package unnamed;

import android.view.View;

/** A command button of a panel: its views (main, alternative, extra) and the command code it sends. */
public final class ButtonEntry {
    public View mainView, altView, extraView;
    public int code;
}
