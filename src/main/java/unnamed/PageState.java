package unnamed;

/** Which page of a paged list is shown. */
public final class PageState {
    public int index;

    public PageState() {
    }

    /** An entry of a page list packet: its id (an item id) and three material ids. */
    public PageState(PageListPacket packet, java.nio.ByteBuffer buf) {
        index = buf.getShort() & 0xffff;
        for (int i = 0; i < 3; i++) {
            buf.getShort();
        }
    }
}
