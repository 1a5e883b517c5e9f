package unnamed;

import android.widget.ImageView;

import com.arunafeltzro.andro.R;

/** An NPC's cut-in (hud.overlay): the picture 0x01B3 loaded; the NPC dialog's close takes it away. */
public final class CutinWindow extends BaseActivity {
    public CutinWindow() {
        super(R.layout.cutin);
    }

    @Override
    public final void onShown() {
        ((ImageView) rootView.findViewById(R.id.imageView1)).setImageBitmap(ClientMain.spriteLoader.illustBitmap);
    }

    @Override
    public final void onHidden() {
        ((ImageView) rootView.findViewById(R.id.imageView1)).setImageBitmap(null);
    }
}
