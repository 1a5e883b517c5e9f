package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.arunafeltzro.andro.R;

/**
 * The exit message box drawn with the game's own pictures: the quit box's question and buttons (quit_dialog_nores) on the
 * message window's picture, No on the cancel picture; Yes keeps its word (the OK picture carries its own, OK), releases and
 * exits (ActionClickListener 0), No closes the box.
 */
public final class ExitHudActivity extends Dialog {
    public ExitHudActivity(GameHud hud, Bitmap ok, Bitmap okHover, Bitmap okPressed, Bitmap cancel, Bitmap cancelHover,
            Bitmap cancelPressed, Bitmap background, Display display) {
        super(ClientMain.activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.quit_dialog_nores);
        View box = (View) findViewById(R.id.content).getParent();
        box.setBackground(new BitmapDrawable(getContext().getResources(), background));
        Button okButton = findViewById(R.id.btn_yes);
        okButton.setOnClickListener(new ActionClickListener(hud, 0));
        Button cancelButton = findViewById(R.id.btn_no);
        cancelButton.setBackground(GameHud.buttonSelector(GameHud.toDrawable(cancel), GameHud.toDrawable(cancelHover),
                GameHud.toDrawable(cancelPressed), null, null));
        cancelButton.setOnClickListener(new DialogDismissListener(this, 0));
        setCancelable(true);
    }
}
