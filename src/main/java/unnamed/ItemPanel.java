package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The item information panel: name, icon, type and value. */
public final class ItemPanel extends Panel {
    public TextView nameView;
    public ImageView iconView;
    public TextView valueView;
    public TextView messageView;
    public int typeId;
    public int state;

    public final void setState(int state) {
        this.state = state;
    }

    // Takes the panel away (as BaseActivity.pause does).
    public final void pause() {
        hide();
    }

    public final void clear() {
        nameView.setText(null);
        iconView.setImageBitmap(null);
        valueView.setText(null);
        typeId = 0;
    }
}
