/*
 * Turns a click on any of a panel's button views into a command sent over the client connection.
 * The clicked view is matched against each entry's main, alternate and extra views, and the
 * matching entry's code becomes the command.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final ButtonPanel owner;

    public ButtonClickListener(ButtonPanel owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View v) {
        ButtonEntry match = null;
        // The first match wins. A click on a view that belongs to no entry sends nothing.
        for (ButtonEntry btn : this.owner.buttons) {
            if (v == btn.mainView || v == btn.altView || v == btn.extraView) {
                match = btn;
                break;
            }
        }

        if (match != null) {
            final ConnectionThread connection = ClientMain.connection;
            // The code is narrowed to a short, so values outside the short range wrap.
            CommandMessage msg = new CommandMessage((short) match.code);

            if (connection == null) {
                new StateHelper().mutate();
                return;
            }

            connection.send(msg);
        }
    }
}
