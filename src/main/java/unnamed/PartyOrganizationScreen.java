/*
 * HUD panel inflated from the party_organization layout, holding three pairs of radio buttons and
 * a confirm button. The constructor looks up the views, gives each pair one shared listener, and
 * points the CheckGroup fields at the second and third pairs so refresh can show index1, state and
 * choice. hide detaches the panel from the HUD layer and removes every occurrence of this screen
 * from the HUD stack. It then sets the ability button's image to the first cash icon.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.util.AbstractCollection;

public final class PartyOrganizationScreen extends CheckGroup {
    /**
     * index1 starts at 1, so refresh first shows the first button of the first pair checked;
     * index2 and index3 are not read in this class.
     */
    public int index1 = 1;
    public int index2 = 1;
    public int index3 = 1;
    public ScrollView scrollView;
    public EditText editText;
    public RadioButton button1;
    public RadioButton button2;
    public RadioButton button3;
    public RadioButton button4;
    public RadioButton button5;
    public RadioButton button6;
    public Button confirmButton;
    public RadioListenerA listener1 = new RadioListenerA(this);
    public ExclusiveCheckListener listener2 = new ExclusiveCheckListener(this);
    public ExclusiveCheckListener2 listener3 = new ExclusiveCheckListener2(this);
    public ConfirmClickListener confirmClickListener = new ConfirmClickListener(this);

    @Override
    public final void hide() {
        View view = scrollView;
        if (view == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityPostStarted(activity);
            return;
        }
        // Only a view that is still attached is removed; calling hide on a detached panel goes
        // straight to resetting the ability button image.
        if (view.getParent() != null) {
            ViewGroup viewGroup = ClientMain.activity.hud.hudLayer;
            ScrollView attachedView = scrollView;
            if (viewGroup == null) {
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivityDestroyed(activity);
                return;
            }
            viewGroup.removeView(attachedView);
            AbstractCollection collection;
            // remove drops one occurrence per call and returns true while it found one, so the
            // loop repeats until this screen is gone; if it was pushed twice, the loop runs three
            // times. The stack is re-read on each pass.
            do {
                collection = ClientMain.activity.hud.stack;
                if (collection == null) {
                    new PaintStyle().getStrokeAlpha();
                    return;
                }
            } while (collection.remove(this));
        }
        GameHud gameHud = ClientMain.activity.hud;
        if (gameHud == null) {
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityResumed(activity);
            return;
        }
        ImageView imageView = gameHud.abilityButton();
        // The first cash icon is used, so cashIcons must have at least one entry.
        Bitmap bitmap = ClientMain.activity.hud.cashIcons[0];
        if (imageView == null) {
            new PacketData().reportEmpty();
            return;
        }
        imageView.setImageBitmap(bitmap);
    }

    /** Shows the settings kept (index1, state, choice) on the radio buttons. */
    public final void refresh() {
        // Each pair shows one setting: a value of 1 checks the first button and any other value
        // checks the second; for example, index1 = 3 leaves button2 checked.
        button1.setChecked(index1 == 1);
        button2.setChecked(index1 != 1);
        first.setChecked(state == 1);
        second.setChecked(state != 1);
        firstButton.setChecked(choice == 1);
        secondButton.setChecked(choice != 1);
    }

    public PartyOrganizationScreen() {
        ScrollView view;
        int layout = R.layout.party_organization;

        // The inflated root is cast to ScrollView, so the layout's root must be a ScrollView or
        // construction fails.
        view = (ScrollView) LayoutInflater2.inflate(ClientMain.activity, layout);
        this.scrollView = view;
        this.editText = (EditText) view.findViewById(R.id.editText1);

        TextView textView1 = (TextView) this.scrollView.findViewById(R.id.textView1);
        button1 = (RadioButton) this.scrollView.findViewById(R.id.radioButton1);
        button2 = (RadioButton) this.scrollView.findViewById(R.id.radioButton2);
        TextView textView2 = (TextView) scrollView.findViewById(R.id.textView2);
        this.button3 = (RadioButton) this.scrollView.findViewById(R.id.radioButton3);
        this.button4 = (RadioButton) this.scrollView.findViewById(R.id.radioButton4);
        TextView textView3 = (TextView) this.scrollView.findViewById(R.id.textView3);
        this.button5 = (RadioButton) this.scrollView.findViewById(R.id.radioButton5);
        this.button6 = (RadioButton) this.scrollView.findViewById(R.id.radioButton6);
        this.confirmButton = (Button) this.scrollView.findViewById(R.id.button1);
        // Both buttons of a pair share one listener, so that listener sees changes from either
        // button of its pair.
        button1.setOnCheckedChangeListener(this.listener1);
        button2.setOnCheckedChangeListener(this.listener1);
        button4.setOnCheckedChangeListener(this.listener2);
        button3.setOnCheckedChangeListener(this.listener2);
        button5.setOnCheckedChangeListener(this.listener3);
        button6.setOnCheckedChangeListener(this.listener3);
        // These CheckGroup fields are set last, and refresh reads them, so refresh depends on the
        // constructor having completed.
        first = button3;
        second = button4;
        firstButton = button5;
        secondButton = button6;
        this.confirmButton.setOnClickListener(this.confirmClickListener);
    }
}
