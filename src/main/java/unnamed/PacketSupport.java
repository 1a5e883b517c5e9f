package unnamed;

/** The names of the item types, by type. */
public final class PacketSupport {
    private static final int[] TYPES = ArrayFactory.values(12);

    public static int[] names() {
        return TYPES;
    }
}
