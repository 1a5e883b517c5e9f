package unnamed;

import android.view.View;

/** The reply button of a letter: opens a new letter. */
public final class SendClickListener implements View.OnClickListener {
    public final LetterReadActivity letter;

    public SendClickListener(LetterReadActivity letter) {
        this.letter = letter;
    }

    @Override
    public void onClick(View view) {
        letter.hide();
    }
}
