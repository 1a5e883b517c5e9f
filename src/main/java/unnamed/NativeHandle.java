package unnamed;

public final class NativeHandle {
    public boolean released;

    @Override
    public void finalize() { released = true; }
}
