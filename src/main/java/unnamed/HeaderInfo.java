package unnamed;

public final class HeaderInfo {
    public String type;

    public String getType() { return type; }
}
