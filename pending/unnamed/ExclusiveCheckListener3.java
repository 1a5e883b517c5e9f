/*
 * Keeps two buttons mutually exclusive. When one becomes checked, mode is set to 1 for the first
 * button or 2 for any other, and the other button is unchecked.
 */
package unnamed;

import android.widget.CompoundButton;

public final class ExclusiveCheckListener3 implements CompoundButton.OnCheckedChangeListener {
    public final PartyOrganizationScreen screen;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Unchecked events do nothing, so the setChecked(false) calls below end without looping
        // back into this logic.
        if (z) {
            PartyOrganizationScreen partyOrganizationScreen = screen;
            CompoundButton compoundButton2 = partyOrganizationScreen.firstButton;
            if (compoundButton == compoundButton2) {
                partyOrganizationScreen.choice = 1;
                CompoundButton compoundButton3 = partyOrganizationScreen.secondButton;
                compoundButton3.setChecked(false);
                return;
            }
            partyOrganizationScreen.choice = 2;
            compoundButton2.setChecked(false);
        }
    }

    public ExclusiveCheckListener3(PartyOrganizationScreen partyOrganizationScreen) {
        this.screen = partyOrganizationScreen;
    }
}
