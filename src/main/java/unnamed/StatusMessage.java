package unnamed;

import android.widget.Toast;

/** A short message shown to the player (kind 2: a warning); posted to the UI thread. */
public final class StatusMessage implements Runnable {
    public final String text;
    public final int kind;

    public StatusMessage(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        Toast.makeText(ClientMain.activity, text, kind == 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
