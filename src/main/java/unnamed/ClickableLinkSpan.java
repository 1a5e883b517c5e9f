/*
 * A clickable text span that, when tapped, adds an EntryWrapper built from its stored index and 1
 * to the HUD dispatcher, then asks the dispatcher to refresh.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ClickableLinkSpan extends ClickableSpan {
    /**
     * Fixed at construction and passed as the first EntryWrapper argument on every click.
     */
    public final int index;

    public ClickableLinkSpan(int n) {
        this.index = n;
    }

    @Override
    public final void onClick(View view) {
        Dispatcher inventoryStore = ClientMain.activity.hud.dispatcher;
        EntryWrapper entryWrapper = new EntryWrapper(this.index, 1);
        if (inventoryStore == null) {
            int[] napTime = new int[2];
            LayoutHelper2 helper = new LayoutHelper2();
            new LinearLayoutManager()._̾͋ͩ(helper, napTime);
            return;
        }
        inventoryStore.add(entryWrapper);
        // The dispatcher field is read again after the add, so refresh goes to whichever
        // dispatcher the HUD holds at that moment.
        DispatcherBase baseActivity = ClientMain.activity.hud.dispatcher;
        if (baseActivity == null) {
            new Diagnostics().report();
            return;
        }
        baseActivity.refresh();
    }
}
