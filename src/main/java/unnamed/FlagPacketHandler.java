package unnamed;

/** Sets a flag of the client by id. */
public final class FlagPacketHandler {
    public static final java.util.HashMap<Short, Boolean> flags = new java.util.HashMap<>();

    public static void setFlag(short id, boolean on) { flags.put(id, on); }
}
