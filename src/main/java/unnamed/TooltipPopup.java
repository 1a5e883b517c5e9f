/*
 * Inflates a tooltip view and prepares window parameters for showing it as a separate sub-panel
 * window through the WindowManager. The window wraps its content, is translucent, and takes
 * neither focus nor touches, so input keeps going to the window beneath. hide() takes the view
 * back out of the window manager.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

public final class TooltipPopup {
    public final Context context;
    public final View view;
    public final TextView messageView;
    public final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    public final Rect bounds = new Rect();
    public final int[] location = new int[2];
    public final int[] anchorLocation = new int[2];

    public TooltipPopup(Context context) {
        this.context = context;

        view = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
        messageView = view.findViewById(R.id.message);

        final WindowManager.LayoutParams p = this.params;
        p.setTitle(TooltipPopup.class.getSimpleName());
        p.packageName = context.getPackageName();
        p.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.format = PixelFormat.TRANSLUCENT;
        p.windowAnimations = R.style.Animation_AppCompat_Tooltip;
        p.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    }

    public void hide() {
        // A view with no parent was never added or was already removed, and removeView would throw
        // for it, so hide may be called more than once.
        if (view.getParent() == null)
            return;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.removeView(view);
    }
}
