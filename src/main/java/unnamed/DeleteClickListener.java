package unnamed;

import android.view.View;

/** The delete button of the homunculus status window: hides the window. */
public final class DeleteClickListener implements View.OnClickListener {
    public final StatusHomeActivity activity;

    public DeleteClickListener(StatusHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hide();
    }
}
