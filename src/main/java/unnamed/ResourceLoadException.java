package unnamed;

/** A resource of the client data that could not be loaded. */
public final class ResourceLoadException extends RuntimeException {
    public final String resourceName;

    public ResourceLoadException(String resourceName, Throwable cause) {
        super("Failed to load " + resourceName, cause);
        this.resourceName = resourceName;
    }
}
