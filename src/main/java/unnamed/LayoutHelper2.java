package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class LayoutHelper2 {
    public int step = 1;
    public int pendingPosition = -1;
    public int itemCount;
    public boolean preLayout;
    public boolean dispatchLayout;
    public boolean running;
    /** The adapter's items changed in structure since the last layout. */
    public boolean _̲̄͝;

    public int getItemCount() { return itemCount; }

    public static FloatBuffer toBuffer(ByteBuffer buffer) { return buffer.order(ByteOrder.nativeOrder()).asFloatBuffer(); }
}
