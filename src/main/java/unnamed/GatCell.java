package unnamed;

public final class GatCell {
    public float c0;
    public float c1;
    public float c2;
    public float c3;
}
