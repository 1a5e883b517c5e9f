package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * The list of a drop-down popup; its selection can be hidden (while the user touches it).
 */
public final class ListHost extends ListView {
    public boolean listSelectionHidden;

    public ListHost(Context context) {
        super(context, null, android.R.attr.dropDownListViewStyle);
    }

    public final void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
        invalidate();
    }

    @Override
    public boolean isInTouchMode() {
        return listSelectionHidden || super.isInTouchMode();
    }
}
