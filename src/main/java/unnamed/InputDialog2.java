/*
 * Shows an alert dialog with the stored title, an edit box pre-filled with the stored text and an
 * OK button whose listener is given this dialog and the edit box.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;

import org.keplerproject.luajava.CPtr;

public final class InputDialog2 extends InputDialogBase {
    public String subtitle;
    public String text;

    public InputDialog2(String title, String hint, String text) {
        this.subtitle = hint;
        this.text = text;

        this.title = title;
        this.hint = text;
    }

    /**
     * Builds the dialog and the edit box on ClientMain.activity, so that activity must exist, and
     * the call must run on its UI thread because show() is called on the builder here. The edit
     * box starts from the text field rather than the inherited hint. OkClickListener receives both
     * this dialog and the EditText, and builder.show() creates and displays the dialog in one
     * step.
     */
    @Override
    public final void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ClientMain.activity);
        String dialogTitle = title;
        if (builder == null) {
            new DialogFallback().handleMissingBuilder();
            return;
        }
        builder.setTitle(dialogTitle);
        final EditText input = new EditText(ClientMain.activity);
        String initial = text;
        if (input == null) {
            new TransformGroup().setScaleX(3e-45F);
            return;
        }
        input.setText(initial);
        if (builder == null) {
            Object o = new Object();
            new CPtr().equals(o);
            return;
        }
        builder.setView(input);

        OkClickListener callback = new OkClickListener(this, input);
        if (builder == null) {
            new TransformGroup().getTranslateX();
            return;
        }
        builder.setPositiveButton("OK", callback);
        if (builder == null) {
            new PathPaintState().getStrokeColor();
            return;
        }
        builder.show();
    }
}
