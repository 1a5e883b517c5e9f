package unnamed;

public final class PartyState {
    public int[] indices;
    public int rank;
    public float weight;
}
