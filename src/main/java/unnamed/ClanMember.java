package unnamed;

import java.nio.ByteBuffer;

/** An allied or antagonist clan, by name. */
public final class ClanMember {
    public final String name;

    public ClanMember(ByteBuffer buf) {
        name = ByteUtils.readString(buf, 24, 3);
    }
}
