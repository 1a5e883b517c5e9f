package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Window;

public interface ToolbarCallbacks {
    /**
     * Sets the window callback.
     *
     * @param windowCallback Callback to register
     */
    void setWindowCallback(Window.Callback windowCallback);

    /**
     * Set the icon to use for the window.
     *
     * @param icon A Drawable to use as the icon.
     */
    void setIcon(Drawable icon);

    /**
     * Set the icon to use for the window.
     *
     * @param resId A resource identifier for the icon.
     */
    void setIcon(int resId);

    /**
     * Set the logo to use for the window.
     *
     * @param resId A resource identifier for the logo.
     */
    void setLogo(int resId);

    /**
     * Set the title to display in the Toolbar
     *
     * @param title A CharSequence to use as the toolbar title
     */
    void setTitle(CharSequence title);

    /**
     * @return the title currently used in the Toolbar
     */
    CharSequence getTitle();

    void hideIcon();
}
