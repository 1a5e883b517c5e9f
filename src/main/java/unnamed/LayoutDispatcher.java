package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListPopupWindow;

/**
 * A drop-down popup window showing a list; pending is true while it is modal (it keeps the
 * touches and the keyboard focus).
 */
public class LayoutDispatcher extends ListPopupWindow {
    public ListHost list;
    public boolean pending;

    public LayoutDispatcher(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setModal(boolean modal) {
        super.setModal(modal);
        pending = modal;
    }

    public final boolean isAttached() {
        return isShowing();
    }

    public final void refresh() {
        show();
    }

    public final void dispatch() {
        show();
    }

    public final void invalidate() {
        dismiss();
    }
}
