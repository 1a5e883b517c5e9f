/*
 * Sends a guild name from the activity's input dialog when it has at least four characters, and
 * otherwise warns with a long toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import org.keplerproject.luajava.CPtr;

/**
 * Checks the entered guild name and sends it on when it is long enough.
 */
public final class GuildNameClickListener implements View.OnClickListener {
    public final AbilityActivity activity;

    public GuildNameClickListener(AbilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        InputDialog dialog = activity.inputDialog;

        if (dialog != null) {
            String text = dialog.getText();
            if (text != null) {
                if (text != null) {
                    // Length counts UTF-16 chars: "abc" (3) gets the toast and "abcd" (4) is sent
                    // with packet code 25. A null text also falls through to the toast.
                    if (text.length() >= 4) {
                        ConnectionThread thread = ClientMain.connection;
                        OutgoingPacket pkt = new OutgoingPacket(text, 25);

                        // With no connection thread the name is not sent, and the method still
                        // returns without a toast.
                        if (thread != null) {
                            thread.send(pkt);
                        }
                        else {
                            new CPtr().equals(new Object());
                        }

                        return;
                    }
                }
                else {
                    new ViewAlphaHelper().getRootAlpha();
                    return;
                }
            }

            Toast toast = Toast.makeText(ClientMain.activity, "Guild name is too short", Toast.LENGTH_LONG);
            if (toast != null) {
                toast.show();
            }
            else {
                new TaskFactory().create();
            }

            return;
        }

        new ObjectHolder<>().hold(new Object());
    }
}
