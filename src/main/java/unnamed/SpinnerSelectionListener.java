/*
 * Selection listener that, for any valid spinner selection, makes the dispatcher's list selector
 * show its selection again; clearing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final LayoutDispatcher dispatcher;

    public SpinnerSelectionListener(LayoutDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // -1 is AdapterView.INVALID_POSITION, so invalid selections leave the selector untouched.
        if (i == -1) {
            return;
        }
        ListHost listSelector;
        // The selector is read from the dispatcher on every event, so one attached later is still
        // updated.
        if ((listSelector = this.dispatcher.list) == null) {
            return;
        }
        if (listSelector == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager();
            linearLayoutManager._̈͑̿();
            return;
        } else {
            listSelector.setListSelectionHidden(false);
        }

    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) { }
}
