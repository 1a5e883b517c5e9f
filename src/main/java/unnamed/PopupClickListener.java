package unnamed;

import android.view.View;

/**
 * The buttons of the character creation popup: 0 human, 1 doram, 2 close, 3 male, 4 female, 5 and 6 turn the
 * preview left and right, 7 (outside the popup) closes it too.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final CharacterPageAdapter page;
    public final int which;

    public PopupClickListener(CharacterPageAdapter page, int which) {
        this.page = page;
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        CharacterSelectFragment fragment = page.fragment;
        switch (which) {
            case 0:
            case 1:
                fragment.humanSelected = which == 0;
                fragment.doramSelected = which == 1;
                break;
            case 3:
            case 4:
                fragment.maleSelected = which == 3;
                fragment.femaleSelected = which == 4;
                break;
            case 5:
                fragment.direction = (fragment.direction + 1) % 8;
                break;
            case 6:
                fragment.direction = (fragment.direction + 7) % 8;
                break;
            default:
                if (fragment.dialog != null) {
                    fragment.dialog.dismiss();
                }
                return;
        }
        page.setButtonsSelected(page.btnMale, page.btnFemale, page.btnHuman, page.btnDoram);
    }
}
