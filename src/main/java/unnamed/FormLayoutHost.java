package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A form window built in code: title, two inputs, two buttons and the player's name. */
public abstract class FormLayoutHost {
    public final LinearLayout root;
    public final TextView titleView, playerNameView;
    public final EditText firstInput, secondInput;
    public final Button primaryButton, secondaryButton;

    public FormLayoutHost() {
        GameActivity activity = ClientMain.activity;
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        playerNameView = new TextView(activity);
        firstInput = new EditText(activity);
        secondInput = new EditText(activity);
        primaryButton = new Button(activity);
        secondaryButton = new Button(activity);
        root.addView(titleView);
        root.addView(playerNameView);
        root.addView(firstInput);
        root.addView(secondInput);
        root.addView(primaryButton);
        root.addView(secondaryButton);
    }

    public abstract void refresh();
}
