package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A view that draws two drawables over each other, filling it (cross-faded by their alphas).
 */
public class OwnerView extends View {
    public Drawable primaryDrawable;
    public Drawable secondaryDrawable;

    public OwnerView(Context context) {
        super(context);
    }

    public final void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Drawable d : new Drawable[] {secondaryDrawable, primaryDrawable}) {
            if (d != null) {
                d.setBounds(0, 0, getWidth(), getHeight());
                d.draw(canvas);
            }
        }
    }
}
