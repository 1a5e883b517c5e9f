/*
 * Hides the list selection on the dispatcher's ListHost and then requests a new layout; it does
 * nothing when the dispatcher has no list.
 */
package unnamed;

public final class ListSelectionRefresher implements Runnable {
    public final LayoutDispatcher dispatcher;

    public ListSelectionRefresher(LayoutDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        ListHost list = dispatcher.list;

        if (list != null) {
            if (list != null) {
                list.setListSelectionHidden(true);
            }
            else {
                new StateHelper().reset();
                return;
            }

            // The layout is requested after the selection is hidden, so the next pass sees the
            // hidden state.
            if (list != null) {
                list.requestLayout();
            }
            else {
                new ErrorHandler().submit(new DataRequest());
            }
        }
    }
}
