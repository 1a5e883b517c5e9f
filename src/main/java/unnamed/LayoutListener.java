/*
 * On each global layout it does nothing until the host reports ready. Once ready, and only when
 * the host's dispatcher has nothing pending, it dispatches if the host's view is shown. If that
 * view is null or hidden, it asks the host to lay out instead.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final LayoutHost host;

    public LayoutListener(LayoutHost layoutHost)
    {
        host = layoutHost;
    }

    @Override
    public final void onGlobalLayout()
    {
        if(host != null)
        {
            if (!host.isReady())
                return;
            // While the dispatcher is pending, this layout pass does nothing.
            if (!host.dispatcher.pending)
            {
                View v = host.view;
                if (v != null)
                {
                    if (v == null)
                    {
                        new ErrorHandler().report();
                        return;
                    }
                    if (v.isShown())
                    {
                        LayoutDispatcher disp = host.dispatcher;
                        if (disp != null)
                            disp.dispatch();
                        else new ErrorHandler().logError();
                        return;
                    }
                }
                // Reached when the host's view is null or not shown.
                LayoutHost lh = host;
                if (lh != null)
                    lh.layout();
                else new ViewHelper().getPivotX();
            }
        }
        else new LinearLayoutManager()._͎̜̠();
    }
}
