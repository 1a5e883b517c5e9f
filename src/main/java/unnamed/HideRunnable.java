/*
 * Runnable that hides the toolbar holder fixed at construction by calling setVisible(false) on it,
 * so each instance always hides the same toolbar.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class HideRunnable implements Runnable {
    public final ToolbarHolder holder;

    public HideRunnable(ToolbarHolder toolbarHolder) {
        this.holder = toolbarHolder;
    }

    @Override
    public final void run() {
        ToolbarHolder toolbarHolder = this.holder;
        if (toolbarHolder == null) {
            new LinearLayoutManager()._͎̜̠();
        } else {
            toolbarHolder.setVisible(false);
        }
    }
}
