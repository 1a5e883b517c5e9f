package unnamed;

import android.view.View;

/** Takes the zeny typed in the bank window out of the bank. */
public final class WithdrawClickListener implements View.OnClickListener {
    public final BankView bank;

    public WithdrawClickListener(BankView bank) {
        this.bank = bank;
    }

    @Override
    public void onClick(View view) {
        String text = bank.zenyEditText.getText().toString();
        if (text.isEmpty() || ClientMain.connection == null) {
            return;
        }
        ClientMain.connection.send(new OutgoingPacket2(Integer.parseInt(text), 6));
    }
}
