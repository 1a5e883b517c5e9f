package unnamed;

import java.util.HashMap;

/** Sets a flag of the client by id. */
public final class FlagPacketHandler {
    public static final HashMap<Short, Boolean> flags = new HashMap<>();

    public static void setFlag(short id, boolean on) { flags.put(id, on); }
}
