package unnamed;

import android.view.View;

/** The zeny field of a letter: recomputes the tax on it. */
public final class ZenyClickListener implements View.OnClickListener {
    public final LetterWriteActivity letter;

    public ZenyClickListener(LetterWriteActivity letter) {
        this.letter = letter;
    }

    @Override
    public void onClick(View view) {
        letter.updateTax();
    }
}
