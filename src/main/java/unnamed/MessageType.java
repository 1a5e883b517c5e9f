package unnamed;

public final class MessageType {
    public int code;

    public int getCode() { return code; }
}
