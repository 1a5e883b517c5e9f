/*
 * Binds the login screen's views from the main activity's layout, hides the login container and
 * info text, and sets button visibility from the client configuration. The constructor attaches a
 * CheckChangeListener to the save-password checkbox. It attaches ButtonClickListener6 instances to
 * six clickable views, each given this host and an index from 0 to 5. It then fills the login and
 * password fields from stored settings and finally calls GameHud.initViews. Subclasses supply
 * onLayoutReady.
 */
package unnamed;

import android.view.Display;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

public abstract class LayoutHost2 {
    public abstract void onLayoutReady();

    public CheckBox savePasswordBox;
    public TextView infoText;
    public Button button3;
    public Button button1;
    public Button button2;
    public Button promoButton;
    public Button ragnaButton;
    public EditText passwordInput;
    public ImageView loginBg;
    public RelativeLayout loginContainer;
    public LinearLayout buttonsContainer;
    public LinearLayout checkboxContainer;
    public TextView checkboxText;
    public AutoCompleteTextView loginInput;
    public int attempts = 3;
    public int scale = 1;
    /**
     * Field initializers run before the constructor body, so ClientMain.activity must already be
     * set when a subclass is created.
     */
    public Display display = ClientMain.activity.getWindowManager().getDefaultDisplay();

    /**
     * The activity's current layout must contain every id looked up here, since the lines below
     * call methods on the found views straight away.
     */
    public LayoutHost2() {
        this.checkboxText = ClientMain.activity.findViewById(R.id.checkbox_text);
        this.checkboxContainer = ClientMain.activity.findViewById(R.id.checkbox_container);
        this.loginContainer = ClientMain.activity.findViewById(R.id.login_container);
        this.loginBg = ClientMain.activity.findViewById(R.id.login_bg);
        this.button3 = ClientMain.activity.findViewById(R.id.button3);
        this.button1 = ClientMain.activity.findViewById(R.id.button1);
        this.button2 = ClientMain.activity.findViewById(R.id.button2);
        this.loginInput = ClientMain.activity.findViewById(R.id.autoCompleteTextView1);
        this.passwordInput = ClientMain.activity.findViewById(R.id.editText1);
        this.savePasswordBox = ClientMain.activity.findViewById(R.id.checkBox2);
        this.promoButton = ClientMain.activity.findViewById(R.id.button5);
        this.ragnaButton = ClientMain.activity.findViewById(R.id.button6);
        this.buttonsContainer = ClientMain.activity.findViewById(R.id.btns_container);
        this.infoText = ClientMain.activity.findViewById(R.id.textView1);
        this.loginContainer.setVisibility(View.GONE);
        this.infoText.setVisibility(View.GONE);
        // The promo button shows only when the config carries a promo value; otherwise it is
        // removed from layout entirely.
        this.promoButton.setVisibility(ClientMain.config.promo == null ? View.GONE : View.VISIBLE);
        View view2 = this.ragnaButton;
        ItemSource itemSource = ClientMain.config;
        // Visible only when a server is configured and its type is one of the two listed server
        // types; any other type hides the button.
        view2.setVisibility(itemSource.server != null && (itemSource.serverType == ServerType.RagnarevivalCom || ClientMain.config.serverType == ServerType.RebirthRO_Ancyker) ? View.VISIBLE : View.GONE);
        View view3 = this.button2;
        String string = ClientMain.config.savedLogin;
        // INVISIBLE rather than GONE keeps this button's space in the layout even when there is no
        // non-empty saved login to offer.
        view3.setVisibility(string != null && string.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        this.savePasswordBox.setChecked(ClientMain.settings.getBoolean("save_password", false));
        this.savePasswordBox.setOnCheckedChangeListener(new CheckChangeListener(this));
        // One listener class serves all six views; the second argument tells it which view was
        // clicked.
        this.button2.setOnClickListener(new ButtonClickListener6(this, 0));
        this.promoButton.setOnClickListener(new ButtonClickListener6(this, 1));
        this.ragnaButton.setOnClickListener(new ButtonClickListener6(this, 2));
        this.button3.setOnClickListener(new ButtonClickListener6(this, 3));
        this.button1.setOnClickListener(new ButtonClickListener6(this, 4));
        this.checkboxText.setOnClickListener(new ButtonClickListener6(this, 5));
        // With no stored value the default is null, and setText(null) leaves the field empty.
        this.loginInput.setText(ClientMain.settings.getString("last_login", null));
        this.passwordInput.setText(ClientMain.settings.getString("last_password", null));
        GameHud.initViews();
    }
}
