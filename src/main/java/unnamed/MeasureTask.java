/*
 * Measures the box's view with measure(0, 0), where both specs are UNSPECIFIED, and stores the
 * measured width and height in box.size as a Dimension. If there is no view, size is left as it
 * was.
 */
package unnamed;

import android.view.View;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class MeasureTask implements Runnable {
    public final OverheadBox box;

    public MeasureTask(OverheadBox box) {
        this.box = box;
    }

    @Override
    public final void run() {
        if (this.box.view == null) {
            new StatefulDrawable().refresh();
        } else {
            // getMeasuredWidth and getMeasuredHeight return results from the last measure pass, so
            // this call must come first.
            this.box.view.measure(0, 0);
            OverheadBox target = this.box;

            View widthView = this.box.view;
            if (widthView == null) {
                new AndroidDispatcherFactory().getLoadPriority();
                return;
            }
            int measuredWidth = widthView.getMeasuredWidth();

            View heightView = this.box.view;
            if (heightView == null) {
                new VectorPath().getTrimPathStart();
                return;
            }
            int measuredHeight = heightView.getMeasuredHeight();
            target.size = new Dimension(measuredWidth, measuredHeight);
        }

    }
}
