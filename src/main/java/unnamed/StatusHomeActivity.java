/*
 * Shows the status of the player's home Command in a fixed layout. The constructor binds every
 * view once. updateStatus then copies stats from ClientMain.player.homeCommand and its ShapeData
 * into labels and progress bars, reattaches the four button listeners, and pushes the same
 * ShapeData to the owner's board. onShown and onHidden switch the HUD image between two status
 * icons.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

public final class StatusHomeActivity extends BaseActivity {
    public TextView nameText;
    public TextView titleText;
    public TextView raceText;
    public TextView jobText;
    public TextView genderText;
    public TextView ageText;
    public TextView ownerText;
    public TextView locationText;
    public TextView lvlText;
    public TextView expText;
    public ProgressBar hpBar;
    public TextView hpText;
    public TextView levelText;
    public ProgressBar spBar;
    public TextView spText;
    public ProgressBar hungerBar;
    public TextView intimacyText;
    public EditText nameEdit;
    public Button renameButton;
    public Button deleteButton;
    public Button skillButton;
    public Button feedButton;

    /**
     * Every lookup runs right after super, so it relies on the superclass constructor having set
     * rootView.
     */
    public StatusHomeActivity() {
        super(R.layout.statushomun);
        this.nameText = (TextView) this.rootView.findViewById(R.id.textView7);
        this.titleText = (TextView) this.rootView.findViewById(R.id.textView8);
        this.raceText = (TextView) this.rootView.findViewById(R.id.textView9);
        this.jobText = (TextView) this.rootView.findViewById(R.id.textView10);
        this.genderText = (TextView) this.rootView.findViewById(R.id.textView11);
        this.ageText = (TextView) this.rootView.findViewById(R.id.textView12);
        this.ownerText = (TextView) this.rootView.findViewById(R.id.textView15);
        this.locationText = (TextView) this.rootView.findViewById(R.id.textView16);
        this.lvlText = (TextView) this.rootView.findViewById(R.id.textViewlvl);
        // the EXP bar is looked up but not kept
        ProgressBar expBar = (ProgressBar) this.rootView.findViewById(R.id.EXPbar);
        this.expText = (TextView) this.rootView.findViewById(R.id.textView20);
        // Bound to the view with id SPbar; updateStatus fills it with hp and maxHp.
        this.hpBar = (ProgressBar) this.rootView.findViewById(R.id.SPbar);
        this.hpText = (TextView) this.rootView.findViewById(R.id.TextView02);
        this.levelText = (TextView) this.rootView.findViewById(R.id.textView25);
        // Bound to the view with id HPbar; updateStatus fills it with sp and maxSp.
        this.spBar = (ProgressBar) this.rootView.findViewById(R.id.HPbar);
        this.spText = (TextView) this.rootView.findViewById(R.id.TextView04);
        this.hungerBar = (ProgressBar) this.rootView.findViewById(R.id.Hungerbar);
        this.intimacyText = (TextView) this.rootView.findViewById(R.id.textViewintimacy);
        this.nameEdit = (EditText) this.rootView.findViewById(R.id.editText1);
        this.renameButton = (Button) this.rootView.findViewById(R.id.buttonrename);
        this.deleteButton = (Button) this.rootView.findViewById(R.id.buttondel);
        this.skillButton = (Button) this.rootView.findViewById(R.id.buttonskill);
        this.feedButton = (Button) this.rootView.findViewById(R.id.buttonfeed);
    }

    /**
     * Does nothing when the home Command or its ShapeData is null, leaving the previous values on
     * screen.
     */
    public final void updateStatus() {
        Command doll = ClientMain.player.homeCommand;
        ShapeData shapeData = doll != null ? doll.shape : null;
        if ((doll != null) && (shapeData != null)) {
            // The eight labels take, in order, atk, matk, hit, critical, def, mdef, mercFlee and
            // aspd from the Command.
            this.nameText.setText(String.valueOf(doll.atk));
            this.titleText.setText(String.valueOf(doll.matk));
            this.raceText.setText(String.valueOf(doll.hit));
            this.jobText.setText(String.valueOf(doll.critical));
            this.genderText.setText(String.valueOf(doll.def));
            this.ageText.setText(String.valueOf(doll.mdef));
            this.ownerText.setText(String.valueOf(doll.mercFlee));
            this.locationText.setText(String.valueOf(doll.aspd));
            this.lvlText.setText(String.valueOf(shapeData.lvl));
            // The label gets the prefix "exp/" plus maxExp through applyText; e.g. exp 120 and
            // maxExp 500 build the prefix "120/" with 500 passed alongside.
            ResultMapper.applyText(new StringBuilder().append(doll.exp).append("/"), doll.maxExp, this.levelText);
            // The EXP bar is fetched again on each update because the constructor does not keep
            // it.
            ProgressBar expBar = (ProgressBar) this.rootView.findViewById(R.id.EXPbar);
            expBar.setMax(doll.maxExp);
            expBar.setProgress(doll.exp);
            ResultMapper.applyText(new StringBuilder().append(shapeData.hp).append("/"), shapeData.maxHp, this.hpText);
            this.hpBar.setMax(shapeData.maxHp);
            this.hpBar.setProgress(shapeData.hp);
            // The sp/maxSp text is written to expText.
            ResultMapper.applyText(new StringBuilder().append(shapeData.sp).append("/"), shapeData.maxSp, this.expText);
            this.spBar.setMax(shapeData.maxSp);
            this.spBar.setProgress(shapeData.sp);
            // The hunger scale is fixed at 100, and ProgressBar clamps a larger hunger value to
            // full.
            this.hungerBar.setMax(100);
            this.hungerBar.setProgress(shapeData.hunger);
            // spText shows the raw hunger number.
            this.spText.setText(String.valueOf(shapeData.hunger));
            this.intimacyText.setText(ClientMain.activity.hud.formatIntimacy(shapeData.intimacy));
            // Mode 1 locks the name: rename hidden, field disabled, text opaque white. The else
            // branch re-enables both, since the same views persist across updates. It does not
            // restore the input type or the text color.
            if (doll.mode == 1) {
                this.renameButton.setVisibility(android.view.View.INVISIBLE);
                this.nameEdit.setEnabled(false);
                this.nameEdit.setInputType(android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                this.nameEdit.setTextColor(0xFFFFFFFF);

            } else {
                this.renameButton.setVisibility(android.view.View.VISIBLE);
                this.nameEdit.setEnabled(true);
            }
            this.nameEdit.setText(shapeData.nickname);
            // The rename listener is attached only when the button is visible, which follows the
            // mode check above.
            if (this.renameButton.getVisibility() != View.INVISIBLE) {
                this.renameButton.setOnClickListener(new SubmitClickListener2(this));
            }
            // Each update creates new listeners; setOnClickListener replaces the previous one, so
            // listeners do not accumulate.
            this.deleteButton.setOnClickListener(new DeleteClickListener(this));
            this.skillButton.setOnClickListener(new OwnerClickListener(this));
            this.feedButton.setOnClickListener(new ClickListener2(this));
            BoardScreen screen = ClientMain.mapController.findBoard(shapeData.ownerId);
            // Board bars are refreshed only when a board exists for the owner id.
            if (screen == null) return;
            screen.updateShadowBar(shapeData);
            screen.updatePrimaryBar(shapeData);
            screen.updateSecondaryBar(shapeData);
        }
    }

    @Override
    public final void onHidden() {
        // Hiding shows statusIcons[0]; onShown sets statusIcons[1].
        ClientMain.activity.hud.getImageView().setImageBitmap(ClientMain.activity.hud.statusIcons[0]);
    }

    @Override
    public final void onShown() {
        ClientMain.activity.hud.getImageView().setImageBitmap(ClientMain.activity.hud.statusIcons[1]);
    }
}
