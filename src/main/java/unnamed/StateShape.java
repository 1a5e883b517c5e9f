package unnamed;

public final class StateShape {
    public boolean stateful;

    public boolean isStateful() { return stateful; }
}
