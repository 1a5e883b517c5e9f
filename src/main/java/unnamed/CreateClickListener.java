package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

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

    /**
     * As the older screen's create (DialogClickListener): a name of 4 to 23 characters is sent with the picked hair
     * style, hair colour, job (human or doram) and sex (female: collapsed, as the sex buttons show it), another is refused with a message.
     */
    @Override
    public final void onClick(View view) {
        String name = nameInput == null ? "" : nameInput.getText().toString();
        if (name.length() < 4 || name.length() > 23) {
            Toast.makeText(ClientMain.activity, GameHud.messageText(name.length() < 4 ? 22 : 532), Toast.LENGTH_LONG).show();
            return;
        }
        fragment.createCharacter(slot, name, fragment.pageIndex, fragment.step, fragment.offset, fragment.collapsed);
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
    }
}
