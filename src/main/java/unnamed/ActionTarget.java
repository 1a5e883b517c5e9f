package unnamed;

import com.arunafeltzro.andro.R;

/** The deal (trade) window: shown and refreshed as the deal goes on, finished when it ends. */
public final class ActionTarget extends BaseActivity implements FinishableTarget {
    public ActionTarget() {
        super(R.layout.trade);
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void finish() {
        hide();
    }
}
