package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

/** The mercenary status window: the name, HP and SP, level and faith of the player's mercenary (player.mercCommand). */
public final class MercenaryStatusActivity extends BaseActivity {
    public final TextView nameText;
    public final TextView hpText;
    public final ProgressBar hpBar;
    public final TextView spText;
    public final ProgressBar spBar;
    public final TextView levelText;
    public final TextView faithText;

    public MercenaryStatusActivity() {
        super(R.layout.statusmercenary);
        this.nameText = (TextView) this.rootView.findViewById(R.id.textView1);
        this.hpText = (TextView) this.rootView.findViewById(R.id.textView2);
        this.hpBar = (ProgressBar) this.rootView.findViewById(R.id.progressBar1);
        this.spText = (TextView) this.rootView.findViewById(R.id.textView3);
        this.spBar = (ProgressBar) this.rootView.findViewById(R.id.progressBar2);
        this.levelText = (TextView) this.rootView.findViewById(R.id.textView4);
        this.faithText = (TextView) this.rootView.findViewById(R.id.textView5);
    }

    public final void refresh() {
        Command merc = ClientMain.player.mercCommand;
        ShapeData status = merc != null ? merc.shape : null;
        if (status == null || status.type != UnitType.MER) {
            return;
        }
        this.nameText.setText(status.nickname);
        this.hpText.setText("HP " + status.hp + "/" + status.maxHp);
        this.hpBar.setMax(status.maxHp);
        this.hpBar.setProgress(status.hp);
        this.spText.setText("SP " + status.sp + "/" + status.maxSp);
        this.spBar.setMax(status.maxSp);
        this.spBar.setProgress(status.sp);
        this.levelText.setText("Level " + status.lvl);
        this.faithText.setText("Faith " + status.mercFaith);
    }

    @Override
    public final void onHidden() {
        ClientMain.activity.hud.getImageView().setImageBitmap(ClientMain.activity.hud.statusIcons[0]);
    }

    @Override
    public final void onShown() {
        ClientMain.activity.hud.getImageView().setImageBitmap(ClientMain.activity.hud.statusIcons[1]);
    }
}
