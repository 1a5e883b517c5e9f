package unnamed;

import android.view.View;

/** An item row whose amount can be changed: the input box opened for it and what it does with the answer. */
public final class AmountEditor {
    public InputDialog dialog;
    public View.OnClickListener listener;
}
