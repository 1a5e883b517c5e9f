package unnamed;

public final class Shape {
    public int ownerId;
    public short statusCode;
    public short typeCode;
}
