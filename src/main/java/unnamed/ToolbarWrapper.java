/*
 * Routes ToolbarCallbacks calls to an AppCompat Toolbar. Both icon setters and hideIcon act on the
 * toolbar's logo, and the window callback is only kept in a field.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWrapper implements ToolbarCallbacks {
    public final Toolbar toolbar;
    public Window.Callback windowCallback;

    public ToolbarWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void setWindowCallback(Window.Callback windowCallback) { this.windowCallback = windowCallback; }

    @Override
    public void setIcon(Drawable icon) { toolbar.setLogo(icon); }

    /**
     * A zero resource id clears the logo; any other id is resolved to a drawable through the
     * toolbar's context.
     */
    @Override
    public void setIcon(int resId) { toolbar.setLogo(resId != 0 ? toolbar.getContext().getDrawable(resId) : null); }

    @Override
    public void setLogo(int resId) { toolbar.setLogo(resId); }

    @Override
    public void setTitle(CharSequence title) { toolbar.setTitle(title); }

    @Override
    public CharSequence getTitle() { return toolbar.getTitle(); }

    @Override
    public void hideIcon() { toolbar.setLogo(null); }
}
