package unnamed;

import android.util.Log;

/** A handler of the handler table whose packet is not known; dispatch reports a channel message. */
public final class ChannelHandler extends UnknownPacketHandler {
    public static void dispatch(int messageId, Object argument) {
        Log.i("ChannelHandler", "channel message " + messageId);
    }
}
