/*
 * Static helpers that set and read a View's state description, the text accessibility services
 * announce for its state. View.setStateDescription and getStateDescription require API level 30.
 */
package unnamed;

import android.view.View;

public final class ViewStateDescription {

    public static void setDescription(View view, CharSequence description) {
        view.setStateDescription(description);
    }

    public static CharSequence getDescription(View view) {
        return view.getStateDescription();
    }

}
