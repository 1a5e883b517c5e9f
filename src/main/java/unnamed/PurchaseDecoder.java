/*
 * Reads an int from the buffer and, if it is a valid StateMode ordinal, stores that mode in state;
 * afterwards it throws whenever the flag b is false, even though state may already have changed.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;

public final class PurchaseDecoder extends PurchaseAckPacket
{
    @Override
    public final void handle(final ByteBuffer byteBuffer, final int n, final boolean b, final int n2) {
        final StateMode[] values = StateMode.values();
        if (byteBuffer == null) {
            new ActivityCallbacks2().onActivityStopped(new Activity());
            return;
        }
        final int ordinal = byteBuffer.getInt();
        // Out-of-range values such as -1 or values.length leave state unchanged.
        if (ordinal >= 0 && ordinal < values.length) {
            this.state = values[ordinal];
        }
        if (!b) {
            throw new UnsupportedOperationException("In-app purchase not supported");
        }
    }
}
