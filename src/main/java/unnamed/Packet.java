package unnamed;

import java.nio.ByteBuffer;

public interface Packet {

    short getOpcode();

    boolean hasData();

    void read(ByteBuffer buf);

    void write(ByteBuffer buf);
}
