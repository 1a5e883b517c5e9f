package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * An outgoing message whose fields the connection's writer may place (startField, endMessage);
 * variable messages send their length after the opcode.
 */
public abstract class ChatMessage implements Packet {
    public final boolean variable;
    public final ByteBuffer buffer;

    public ChatMessage(boolean variable, int size) {
        this.variable = variable;
        this.buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    public final boolean hasVariableLength() {
        return variable;
    }

    @Override
    public final void writeBody(ByteBuffer out) {
        out.put(buffer.array(), 0, buffer.position());
    }
}
