/*
 * Runnable that either refreshes a ping readout from a PingInfo or forwards that PingInfo to the
 * HUD, chosen by a type fixed at construction. Type 0 toggles the indicator and text views, then
 * colours the text by latency; any other type calls showPing on the activity's HUD when one
 * exists.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class PingTask implements Runnable {
    // 0: refresh the ping views; anything else: pass the ping info to the shared handler
    public final int type;
    public final PingInfo pingInfo;

    public PingTask(PingInfo pingInfo, int type) {
        this.type = type;
        this.pingInfo = pingInfo;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                PingInfo pingInfo = this.pingInfo;

                if (pingInfo.indicator != null) {
                    // A ping value of -1 shows the indicator and hides the text; the next block
                    // does the reverse, so exactly one of the two views is visible.
                    pingInfo.indicator.setVisibility(pingInfo.pingValue == -1 ? View.VISIBLE : View.INVISIBLE);
                }

                if (pingInfo.pingText != null) {
                    pingInfo.pingText.setVisibility(pingInfo.pingValue == -1 ? View.INVISIBLE : View.VISIBLE);
                }

                if (pingInfo.pingValue >= 0) {
                    // The colour is chosen from ping plus stats delta, e.g. 60 + 20 = 80 falls in
                    // the 75 to 199 yellow band.
                    int ping = pingInfo.pingValue + pingInfo.stats.delta;

                    int color;
                    if (ping < 75) {
                        color = 0xFF00AA00; // Verde
                    } else if (ping < 200) {
                        color = 0xFFFFCC00; // Amarillo
                    } else {
                        color = 0xFFCC0000; // Rojo
                    }

                    TextView text = pingInfo.pingText;
                    if (text != null) {
                        // With a positive delta the builder already holds the raw ping and " + ~",
                        // and the delta is passed as the number.
                        if (pingInfo.stats.delta > 0) {
                            ResultMapper.bind(LookupTables.newBuilder("Ping : ").append(pingInfo.pingValue).append(" + ~"), pingInfo.stats.delta, text);
                        } else {
                            ResultMapper.bind(LookupTables.newBuilder("Ping : "), pingInfo.pingValue, text);
                        }
                        text.setTextColor(color);
                    }
                } else {
                    // Any negative value, including -1, lands here and sets the fixed 500+ text in
                    // grey.
                    TextView pingText = pingInfo.pingText;
                    if (pingText != null) {
                        pingText.setText("Ping : 500+");
                        pingText.setTextColor(0xFFAAAAAA); // Gris para valor alto
                    }
                }
                return;
            }
            default: {
                if (ClientMain.activity.hud == null) {
                    return;
                }
                ClientMain.activity.hud.showPing(pingInfo);
                return;
            }
        }
    }
}
