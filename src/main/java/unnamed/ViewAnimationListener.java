/*
 * A callback interface with one method for a hide animation and one for a show animation.
 */
package unnamed;

import java.util.EventListener;

public interface ViewAnimationListener extends EventListener {
    void onAnimationHide();

    void onAnimationShow();
}
