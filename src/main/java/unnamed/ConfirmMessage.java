package unnamed;

/** A confirmation of the given kind with up to two text parts. */
public final class ConfirmMessage extends BasePacket2 {
    public ConfirmMessage(int kind, ConfirmPart first, ConfirmPart second) {
        packetId = 0x1c2;
        buffer.put((byte) kind);
        for (ConfirmPart part : new ConfirmPart[] {first, second}) {
            byte[] text = new byte[24];
            if (part != null) {
                byte[] bytes = part.text.getBytes();
                System.arraycopy(bytes, 0, text, 0, Math.min(bytes.length, 23));
            }
            buffer.put(text);
        }
    }
}
