package unnamed;

import android.view.View;

/** The zeny of a letter: its box (zenyDialog) asks the amount, which the letter sends (baseFee) and shows, and the tax on it. */
public final class ZenyClickListener implements View.OnClickListener {
    public final LetterWriteActivity letter;

    public ZenyClickListener(LetterWriteActivity letter) {
        this.letter = letter;
    }

    @Override
    public void onClick(View view) {
        letter.zenyDialog = new InputDialog(null, true, String.valueOf(letter.baseFee), v -> {
            try {
                letter.baseFee = Long.parseLong(letter.zenyDialog.getText());
            } catch (NumberFormatException e) {
                return;
            }
            letter.zenyField.setText(String.valueOf(letter.baseFee));
            letter.updateTax();
        });
        letter.zenyDialog.show();
    }
}
