package unnamed;

import android.widget.TextView;

/** A window with a slider and the label showing its value. */
public abstract class SliderHolder extends BaseActivity {
    public TextView label;

    public SliderHolder(int layoutResId) {
        super(layoutResId);
    }
}
