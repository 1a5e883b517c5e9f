package unnamed;

import android.view.View;

/** The OK button of an input box: hands the text to its listener and closes the box. */
public final class ButtonListener implements View.OnClickListener {
    public final InputDialog dialog;

    public ButtonListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onClick(view);
        }
        dialog.submit();
    }
}
