package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/** The exit message box drawn with the game's own pictures: OK releases and exits (ActionClickListener 0), cancel closes the box. */
public final class ExitHudActivity extends Dialog {
    public ExitHudActivity(GameHud hud, Bitmap ok, Bitmap okHover, Bitmap okPressed, Bitmap cancel, Bitmap cancelHover,
            Bitmap cancelPressed, Bitmap background, Display display) {
        super(ClientMain.activity);
        LinearLayout box = new LinearLayout(getContext());
        box.setBackground(new BitmapDrawable(getContext().getResources(), background));
        ImageButton okButton = new ImageButton(getContext());
        okButton.setBackground(GameHud.buttonSelector(GameHud.toDrawable(ok), GameHud.toDrawable(okHover),
                GameHud.toDrawable(okPressed), null, null));
        okButton.setOnClickListener(new ActionClickListener(hud, 0));
        ImageButton cancelButton = new ImageButton(getContext());
        cancelButton.setBackground(GameHud.buttonSelector(GameHud.toDrawable(cancel), GameHud.toDrawable(cancelHover),
                GameHud.toDrawable(cancelPressed), null, null));
        cancelButton.setOnClickListener(new DialogDismisser(this, 0));
        box.addView(okButton);
        box.addView(cancelButton);
        setContentView(box);
        setCancelable(true);
    }
}
