package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A view that stands in a constraint layout for a helper widget (helperWidget), set up by init
 * when the view is made.
 */
public abstract class HelperView extends View {
    public ErrorHandler helperWidget;

    public HelperView(Context context) {
        super(context);
        init();
    }

    public abstract void init();
}
