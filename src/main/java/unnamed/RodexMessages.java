package unnamed;

/** The message id of an item put in a letter (0x0A05), by the position of its result in the message table's block from 2606. */
public final class RodexMessages {
    public static int messageId(int result) { return 2606 + ArrayFactory.ordinal(result); }
}
