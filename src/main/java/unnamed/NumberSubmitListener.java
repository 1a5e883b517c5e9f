package unnamed;

import android.view.View;

public final class NumberSubmitListener implements View.OnClickListener {
    public final InputHolder holder;

    // Keeps the holder whose input is read on click.
    public NumberSubmitListener(InputHolder holder) {
        this.holder = holder;
    }

    // Sends the number typed into the input; non-numeric input is ignored.
    @Override
    public final void onClick(View view) {
        try {
            int code = Integer.parseInt(this.holder.input.getText().toString());
            ClientMain.connection.send(new OutgoingPacket2(code, 5));
        } catch (NumberFormatException ignored) {
        }
    }
}
