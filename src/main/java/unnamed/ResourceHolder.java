package unnamed;

/** Holds a resource that must be closed; it closes it at the latest when collected. */
public final class ResourceHolder {
    public java.io.Closeable resource;

    @Override
    public final void finalize() {
        if (resource != null) {
            try {
                resource.close();
            } catch (java.io.IOException ignored) {
            }
            resource = null;
        }
    }
}
