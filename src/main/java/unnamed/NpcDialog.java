/*
 * Dialog panel built from the npcdialog layout, holding a button and a text view whose links can
 * be clicked. Hiding it clears the text, makes the button invisible and hides the HUD overlay.
 * Showing it while both inherited offsets are zero dismisses it at once.
 */
package unnamed;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

public final class NpcDialog extends BaseActivity {
    public int slot;
    public NpcTouchListener nextListener = new NpcTouchListener(this);
    public NpcClickListener closeListener = new NpcClickListener(this);
    public Button button;
    public TextView textView;

    public NpcDialog() {
        // The superclass inflates the layout into rootView, which the lookups below depend on.
        super(R.layout.npcdialog);
        button = (Button)rootView.findViewById(R.id.button);
        textView = (TextView)rootView.findViewById(R.id.text_view);
        // LinkMovementMethod lets link spans in the text react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Touches on the whole root view go to an NpcOnTouchListener bound to this dialog.
        rootView.setOnTouchListener(new NpcOnTouchListener(this));
    }

    @Override
    public final void onHidden() {
        if (textView == null) {
            ViewAlphaHelper helper = new ViewAlphaHelper();
            helper.setAlpha(Float.intBitsToFloat(0xfffffffc));
            return;
        }
        textView.setText("");

        if (button == null) {
            Diagnostics diagnostics = new Diagnostics();
            diagnostics.dismiss();
            return;
        }
        // INVISIBLE keeps the button's layout space, unlike GONE.
        button.setVisibility(View.INVISIBLE);

        BaseActivity overlay = ClientMain.activity.hud.overlay;
        if (overlay == null) {
            LayoutHelper helper = new LayoutHelper();
            helper.jumpToCurrentState();
            return;
        }
        // Hiding this dialog also hides the shared HUD overlay.
        overlay.hide();
    }

    @Override
    public final void onShown() {
        // Checks the inherited offsets; when both are zero, the dialog dismisses itself as soon as
        // it is shown.
        if (offsetX == 0 && offsetY == 0) {
            if (this == null) {
                PaintStyle style = new PaintStyle();
                style.getFillAlpha();
                return;
            }
            dismiss();
        }
    }
}
