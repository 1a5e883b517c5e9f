package unnamed;

/**
 * The messages of the client's side channel (CB_ from the client, BC_ to it), with their codes.
 * Their codes are not known: each has a code of its own from 0x7F00 on, which no game packet uses.
 */
public enum CallbackType {
    CB_KEEPALIVE, BC_KEEPALIVE_ACK, CB_VERSIONINFO, CB_VERSIONINFO2, CB_LOADINGTIME, CB_LOGMESSAGE,
    BC_CLIENTCHECKSUM, BC_RESOURCEACK2, BC_RESOURCEFINISH;

    public final short code = (short) (0x7F00 + ordinal());
}
