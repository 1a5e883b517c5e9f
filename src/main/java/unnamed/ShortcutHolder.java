/*
 * Holds the widgets and listeners for one entry of a ShortcutsAdapter. The constructor wires three
 * listener objects, and each keeps a reference back to this holder. getText reads from the edit
 * field when one is attached and otherwise from the stored text. indexInAdapter finds this
 * holder's position by identity in the adapter's list.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.util.LinkedList;

public final class ShortcutHolder {
    public final ShortcutsAdapter adapter;

    public EditText editText;
    public TextChangeListener textListener;
    public TextSubmitListener submitListener;
    public TextHandler textHandler;

    /**
     * Text used when there is no edit field.
     * */
    public String text;

    public Button button;
    public Button secondButton;
    public Button thirdButton;
    public Button fourthButton;
    public RelativeLayout layout;

    public ShortcutHolder(ShortcutsAdapter adapter, String text) {
        this.adapter = adapter;
        this.textListener = new TextChangeListener(this);
        this.submitListener = new TextSubmitListener(this);
        this.textHandler = new TextHandler(this);
        this.text = text;
    }
    public String getText() {
        // Both empty and null text come back as null, so callers see a single absent value.
        final String text = this.editText != null ? this.editText.getText().toString() : this.text;
        if (text == null || text.length() < 1)
            return null;
        return text;
    }

    public int getPosition() {
        return indexInAdapter();
    }

    /**
     * @return -1 when this view holder isn't inside the adapter's list.
     * */
    public int indexInAdapter() {
        for (int i = 0; ; i++) {
            final LinkedList<ShortcutHolder> items = this.adapter.items;
            if (items == null) {
                new PathHolder().getTrimPathStart();
                return 4;
            }
            if (i >= items.size())
                break;
            final LinkedList<ShortcutHolder> current = this.adapter.items;
            if (current == null) {
                new FilterHelper().setActive(true);
                return -5;
            }
            // Identity is compared rather than equals, so an equal but distinct holder never
            // matches; reaching the end of the scan yields -1.
            if (current.get(i) == this)
                return i;
        }
        return -1;
    }
}
