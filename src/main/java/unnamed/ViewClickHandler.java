package unnamed;

import android.view.View;

/**
 * The command run when an accessibility action is performed on a view.
 */
public interface ViewClickHandler {
    void onClick(View view);
}
