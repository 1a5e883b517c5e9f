package unnamed;

import android.view.View;
import android.widget.EditText;

/** The create button of the character creation: asks the char server for the character built in the popup. */
public final class CreateClickListener implements View.OnClickListener {
    /** The job of a new doram; a new human starts as novice (0). */
    public static final int DORAM_JOB = 4218;
    public final CharacterSelectFragment fragment;
    public final EditText nameInput;
    public final int slot;

    public CreateClickListener(CharacterSelectFragment fragment, EditText nameInput, int slot) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.slot = slot;
    }

    public CreateClickListener(CharacterPageAdapter page, int slot, int mode) {
        this(page.fragment, page.etName, slot);
    }

    @Override
    public final void onClick(View view) {
        String name = nameInput == null ? "" : nameInput.getText().toString().trim();
        fragment.createCharacter(slot, name, fragment.doramSelected ? DORAM_JOB : 0, fragment.colorId, fragment.hairId, fragment.femaleSelected);
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
    }
}
