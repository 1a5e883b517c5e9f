package unnamed;

import android.view.View;

/** View holder of one colour button of the character creation grid. */
public final class ColorButtonHolder extends BaseViewHolder {
    public final View view;

    public ColorButtonHolder(View view) {
        super(view);
        this.view = view;
    }
}
