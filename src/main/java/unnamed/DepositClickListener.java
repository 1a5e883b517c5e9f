package unnamed;

import android.view.View;

/** Puts the zeny typed in the bank window into the bank. */
public final class DepositClickListener implements View.OnClickListener {
    public final BankView bank;

    public DepositClickListener(BankView bank) {
        this.bank = bank;
    }

    @Override
    public void onClick(View view) {
        String text = bank.zenyEditText.getText().toString();
        if (text.isEmpty() || ClientMain.connection == null) {
            return;
        }
        ClientMain.connection.send(new OutgoingPacket2(Integer.parseInt(text), 5));
    }
}
