package unnamed;

public final class PacketData {

    public String title;
    public String body;

    public byte[] bytes;
}
