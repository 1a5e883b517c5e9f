package unnamed;

/** The message id of a mail result; the table is not known: answers the message of position 0 on. */
public final class RodexMessages {
    public static int messageId(int result) { return ArrayFactory.ordinal(result); }
}
