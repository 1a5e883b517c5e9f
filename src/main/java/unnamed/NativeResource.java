package unnamed;

public final class NativeResource {
    public boolean released;

    @Override
    public void finalize() { released = true; }
}
