package unnamed;

/** A named resource of the client data with its bytes once read. */
public final class ResourceEntry {
    public final String name;
    public byte[] data;

    public ResourceEntry(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }
}
