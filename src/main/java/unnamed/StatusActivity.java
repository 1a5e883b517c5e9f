/*
 * Fills a status panel with the player's numbers and lets six buttons act on them. The views are
 * looked up once from rootView when the object is built, and all six buttons share one click
 * handler. onShown sets the HUD icon to the second status bitmap, places the panel below button1
 * and then calls updateStats. onHidden puts the first bitmap back. updateStats reads
 * ClientMain.player and ClientMain.settings on each call and writes counts, enable states and
 * combined "a + b" strings into the views, stopping early at the first guard that fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

public final class StatusActivity extends BaseActivity {

    /**
     * One listener instance is registered on all six buttons in the constructor, so any per-button
     * behaviour has to be told apart inside ButtonClickHandler2.
     */
    public ButtonClickHandler2 clickHandler = new ButtonClickHandler2(this);
    /**
     * Field initializers run after the super(R.layout.status) call returns, so each lookup relies
     * on rootView being set by the time that superclass constructor finishes.
     */
    public TextView text7 = (TextView) this.rootView.findViewById(R.id.textView7);
    public TextView text8 = (TextView) this.rootView.findViewById(R.id.textView8);
    public TextView text9 = (TextView) this.rootView.findViewById(R.id.textView9);
    public TextView text10 = (TextView) this.rootView.findViewById(R.id.textView10);
    public TextView text11 = (TextView) this.rootView.findViewById(R.id.textView11);
    public TextView text12 = (TextView) this.rootView.findViewById(R.id.textView12);
    public Button button1 = (Button) this.rootView.findViewById(R.id.button1);
    public Button button01 = (Button) this.rootView.findViewById(R.id.Button01);
    public Button button02 = (Button) this.rootView.findViewById(R.id.Button02);
    public Button button03 = (Button) this.rootView.findViewById(R.id.Button03);
    public Button button04 = (Button) this.rootView.findViewById(R.id.Button04);
    public Button button05 = (Button) this.rootView.findViewById(R.id.Button05);
    public TextView material1 = (TextView) this.rootView.findViewById(R.id.material1);
    public TextView material2 = (TextView) this.rootView.findViewById(R.id.material2);
    public TextView material3 = (TextView) this.rootView.findViewById(R.id.material3);
    public TextView textView04 = (TextView) this.rootView.findViewById(R.id.TextView04);
    public TextView textView05 = (TextView) this.rootView.findViewById(R.id.TextView05);
    public TextView textView06 = (TextView) this.rootView.findViewById(R.id.TextView06);
    public TextView text14 = (TextView) this.rootView.findViewById(R.id.textView14);
    public TextView textView08 = (TextView) this.rootView.findViewById(R.id.TextView08);
    public TextView textView10 = (TextView) this.rootView.findViewById(R.id.TextView10);
    public TextView textView12 = (TextView) this.rootView.findViewById(R.id.TextView12);
    public TextView textView17 = (TextView) this.rootView.findViewById(R.id.TextView17);
    public TextView textView18 = (TextView) this.rootView.findViewById(R.id.TextView18);
    public TextView textView19 = (TextView) this.rootView.findViewById(R.id.TextView19);
    public TextView textView20 = (TextView) this.rootView.findViewById(R.id.TextView20);
    public TextView textView22 = (TextView) this.rootView.findViewById(R.id.TextView22);
    public TextView textView24 = (TextView) this.rootView.findViewById(R.id.TextView24);

    /**
     * Listeners are attached only after the superclass constructor and every field initializer
     * have run, so the button fields already hold their looked-up views here.
     */
    public StatusActivity() {
        super(R.layout.status);
        this.button1.setOnClickListener(this.clickHandler);
        this.button01.setOnClickListener(this.clickHandler);
        this.button03.setOnClickListener(this.clickHandler);
        this.button02.setOnClickListener(this.clickHandler);
        this.button04.setOnClickListener(this.clickHandler);
        this.button05.setOnClickListener(this.clickHandler);
    }

    @Override
    public final void onHidden() {
        // Does nothing when the activity has no HUD yet. Otherwise it reverts the HUD icon to
        // index 0 of statusIcons, the counterpart of the index 1 set in onShown.
        GameHud ci = ClientMain.activity.hud;
        if (ci == null) {
            return;
        }
        ImageView imageView = ci.getIcon();
        Bitmap first = ClientMain.activity.hud.statusIcons[0];
        if (imageView == null) return;
        imageView.setImageBitmap(first);
    }

    @Override
    public final void onShown() {
        GameHud ci = ClientMain.activity.hud;
        if (ci == null) {
            return;
        }
        // Shows the second status bitmap while this panel is visible. If the icon view is missing,
        // the method returns before the layout and stats steps below.
        ImageView icon = ci.getIcon();
        Bitmap second = ClientMain.activity.hud.statusIcons[1];
        if (icon == null) return;
        icon.setImageBitmap(second);

        if (this.rootView == null) return;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.rootView.getLayoutParams();
        if (layoutParams == null) return;
        // Rule 3 is RelativeLayout.BELOW, which anchors the panel under button1. The params are
        // reassigned afterwards so the view picks up the changed rule.
        layoutParams.addRule(3, R.id.button1);
        if (this.rootView == null) return;
        this.rootView.setLayoutParams(layoutParams);
        // Stats are refreshed on every show, so the panel reflects the player state as it is when
        // opened rather than when it was built.
        if (!(this == null)) this.updateStats();
    }

    /**
     * Shows a base value with an optional addition. With second == 0 only the first number
     * appears, e.g. (12, 0) gives "12". Any other second gives both, e.g. (12, 3) gives "12 + 3"
     * and (12, -2) gives "12 + -2".
     */
    public final void setRangeText(TextView view, int first, int second) {
        String text;

        // Only an exact zero counts as no addition. Negative values still take the "a + b" branch.
        if (second == 0) {
            text = String.valueOf(first);
        } else {
            StringBuilder sb = new StringBuilder();
            if (sb == null) return;
            sb.append(first);

            if (sb == null) return;
            sb.append(" + ");

            if (sb == null) return;
            sb.append(second);

            if (sb == null) return;
            text = sb.toString();

            if (view == null) return;
        }

        view.setText(text);
    }

    /**
     * Positive values are shown as digits, e.g. 4 gives "4". Zero or negative values clear the
     * view to an empty string instead of showing "0".
     */
    public final void setSingleText(TextView view, int value) {
        String text;

        if (value > 0) {
            text = String.valueOf(value);
        } else {
            text = "";
            if (view == null) return;
        }

        view.setText(text);
    }

    /**
     * Writes every stat view in a fixed order. A failed guard returns at once, so the views after
     * that point keep whatever text they had before.
     */
    public final void updateStats() {
        SceneState state = ClientMain.player;
        if (state == null)
            return;

        // Check data readiness
        if (!this.isViewAttached())
            return;

        // The current amount is shown as-is and is also the value each button threshold below is
        // compared against.
        String statusMax = String.valueOf(state.cur);
        if (this.textView22 == null) return;
        this.textView22.setText(statusMax);

        // A button is enabled only once cur reaches its positive threshold
        boolean enable1 = state.cur >= state.max1 && state.max1 > 0;
        if (!enable1 && this.button1 == null) return;
        // Thresholds pair with buttons in field order: max1 with button1, max2 with button01, and
        // so on to max6 with button05. With cur = 5, max1 = 5 enables button1, max1 = 6 disables
        // it, and max1 = 0 disables it whatever cur is.
        this.button1.setEnabled(enable1);
        boolean enable2 = state.cur >= state.max2 && state.max2 > 0;
        if (!enable2 && this.button01 == null) return;
        this.button01.setEnabled(enable2);
        boolean enable3 = state.cur >= state.max3 && state.max3 > 0;
        if (!enable3 && this.button02 == null) return;
        this.button02.setEnabled(enable3);
        boolean enable4 = state.cur >= state.max4 && state.max4 > 0;
        if (!enable4 && this.button03 == null) return;
        this.button03.setEnabled(enable4);
        boolean enable5 = state.cur >= state.max5 && state.max5 > 0;
        if (!enable5 && this.button04 == null) return;
        this.button04.setEnabled(enable5);
        boolean enable6 = state.cur >= state.max6 && state.max6 > 0;
        if (!enable6 && this.button05 == null) return;
        this.button05.setEnabled(enable6);

        if (this == null) return;
        // Threshold labels use setSingleText, so a threshold of 0, which also leaves its button
        // disabled, shows an empty label.
        this.setSingleText(this.material1, state.max1);

        if (this == null) return;
        this.setSingleText(this.material2, state.max2);

        if (this == null) return;
        this.setSingleText(this.material3, state.max3);

        if (this == null) return;
        this.setSingleText(this.textView04, state.max4);

        if (this == null) return;
        this.setSingleText(this.textView05, state.max5);

        if (this == null) return;
        this.setSingleText(this.textView06, state.max6);

        if (this == null) return;
        // Each pair goes through setRangeText, so a zero second value hides the " + b" part, e.g.
        // pairA1 = 8 with pairB1 = 0 shows "8".
        this.setRangeText(this.text7, state.pairA1, state.pairB1);

        if (this == null) return;
        this.setRangeText(this.text8, state.pairA2, state.pairB2);

        if (this == null) return;
        this.setRangeText(this.text9, state.pairA3, state.pairB3);

        if (this == null) return;
        this.setRangeText(this.text10, state.pairA4, state.pairB4);

        if (this == null) return;
        this.setRangeText(this.text11, state.pairA5, state.pairB5);

        if (this == null) return;
        this.setRangeText(this.text12, state.pairA6, state.pairB6);

        // Unlike the pair rows above, this row always shows both parts, even when txtB is 0, e.g.
        // "10 + 0".
        StringBuilder accSb = new StringBuilder();
        String txtA1 = String.valueOf(state.txtA);
        if (accSb == null) return;
        accSb.append(txtA1);
        if (accSb == null) return;
        accSb.append(" + ");
        String txtB1 = String.valueOf(state.txtB);
        if (accSb == null) return;
        accSb.append(txtB1);
        if (accSb == null) return;
        String txtA1b = accSb.toString();
        if (this.text14 == null) return;
        this.text14.setText(txtA1b);

        StringBuilder strSb = new StringBuilder();
        String txtC1 = String.valueOf(state.txtC);
        if (strSb == null) return;
        strSb.append(txtC1);

        // Separator depends on a settings flag
        String separator = ClientMain.settings.useTilde ? " ~ " : " + ";
        if (strSb == null) return;
        strSb.append(separator);

        String txtD1 = String.valueOf(state.txtD);
        if (strSb == null) return;
        strSb.append(txtD1);
        if (strSb == null) return;
        String txtC1b = strSb.toString();
        if (this.textView08 == null) return;
        this.textView08.setText(txtC1b);

        StringBuilder dexSb = new StringBuilder();
        String txtE1 = String.valueOf(state.txtE);
        if (dexSb == null) return;
        dexSb.append(txtE1);
        if (dexSb == null) return;
        dexSb.append(" + ");

        String txtF1 = String.valueOf(state.txtF);
        if (dexSb == null) return;
        dexSb.append(txtF1);
        if (dexSb == null) return;
        String txtE1b = dexSb.toString();
        if (this.textView17 == null) return;
        this.textView17.setText(txtE1b);

        StringBuilder intSb = new StringBuilder();
        String txtG1 = String.valueOf(state.txtG);
        if (intSb == null) return;
        intSb.append(txtG1);
        if (intSb == null) return;
        intSb.append(" + ");

        String txtH1 = String.valueOf(state.txtH);
        if (intSb == null) return;
        intSb.append(txtH1);
        if (intSb == null) return;
        String txtG1b = intSb.toString();
        if (this.textView18 == null) return;
        this.textView18.setText(txtG1b);

        String txtI = String.valueOf(state.txtI);
        if (this.textView10 == null) return;
        this.textView10.setText(txtI);

        String txtJ = String.valueOf(state.txtJ);
        if (this.textView19 == null) return;
        this.textView19.setText(txtJ);

        // Append the bonus only when it is positive
        if (state.bonus > 0) {
            StringBuilder sb = StringUtils.startBuilder(" + ");
            if (sb == null) return;
            sb.append(state.bonus);
            if (sb == null) return;
            String bonusText = sb.toString();
            if (this.textView19 == null) return;
            this.textView19.append(bonusText);
        }

        String txtK = String.valueOf(state.txtK);
        if (this.textView12 == null) return;
        this.textView12.setText(txtK);

        // dmg is divided by ten and the cast truncates toward zero before subtracting from 200.
        // dmg = 355 gives 35.5, then 35, then 165. dmg = 0 gives 200, and dmg above 2009 gives a
        // negative value.
        int dmgPct = 200 - (int) (state.dmg / 10.0);
        String txtDmg = String.valueOf(dmgPct);
        if (this.textView20 == null) return;
        this.textView20.setText(txtDmg);

        // The title is read again from ClientMain.player rather than from the local state, and a
        // null title is shown as "None".
        String name = ClientMain.player.title;
        if (name == null) {
            name = "None";
            if (this.textView24 == null) return;
        }
        this.textView24.setText(name);
    }
}
