/*
 * Runnable that acts only when the recycler view's _̷ͤ̉ field is true and no layout is already
 * requested. If _̗̼̓ is false it requests a layout. Otherwise it either sets _͈͔͒ to true, when
 * _̺͚̜ is set, or calls _̛̮̓ on the view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutRunnable implements Runnable {
    public final RecyclerView recyclerView;

    public LayoutRunnable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView._̷ͤ̉) {

            if (recyclerView != null) {
                // If a layout pass is already requested, run does nothing.
                if (!recyclerView.isLayoutRequested()) {
                    RecyclerView recyclerView1 = this.recyclerView;
                    if (!recyclerView1._̗̼̓) {

                        if (recyclerView1 != null) {
                            recyclerView1.requestLayout();
                        } else {
                            new CacheCleaner().clean();
                        }
                    } else if (recyclerView1._̺͚̜) {
                        // Sets the field to true in place of calling _̛̮̓ at this point.
                        recyclerView1._͈͔͒ = true;
                    } else {
                        recyclerView1._̛̮̓();
                    }
                }
            } else {
                new PaintStyle().getStrokeWidth();
            }
        }
    }
}
