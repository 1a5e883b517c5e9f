/*
 * Inflates a layout id into a RelativeLayout on the shared client activity; subclasses supply
 * onLayoutReady.
 */
package unnamed;

import android.widget.RelativeLayout;

public abstract class BaseFragment {

    public RelativeLayout mLayout;

    public BaseFragment(int layoutId) {
        mLayout = (RelativeLayout) LayoutInflater2.inflate(ClientMain.activity, layoutId);
    }

    public abstract void onLayoutReady();

}
