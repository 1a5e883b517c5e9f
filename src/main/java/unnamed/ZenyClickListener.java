package unnamed;

import android.view.View;

/** The zeny field of a letter: recomputes the tax on it. */
public final class ZenyClickListener implements View.OnClickListener {
    public final LetterWriteActivity letter;

    public ZenyClickListener(LetterWriteActivity letter) {
        this.letter = letter;
    }

    public ZenyClickListener(LetterReadActivity letter) {
        this.letter = null;
    }

    @Override
    public void onClick(View view) {
        if (letter != null) {
            letter.updateTax();
        }
    }
}
