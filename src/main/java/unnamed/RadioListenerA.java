package unnamed;

import android.widget.CompoundButton;

/** The first pair of radio buttons of the party settings: which one is on (index1 1 or 2). */
public final class RadioListenerA implements CompoundButton.OnCheckedChangeListener {
    public final PartyOrganizationScreen screen;

    public RadioListenerA(PartyOrganizationScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!checked) {
            return;
        }
        boolean first = button == screen.button1;
        screen.index1 = first ? 1 : 2;
        (first ? screen.button2 : screen.button1).setChecked(false);
    }
}
