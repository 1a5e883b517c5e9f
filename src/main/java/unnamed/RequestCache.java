package unnamed;

/** The request the client waits an answer for; the answer packet clears pending. */
public final class RequestCache {
    public Object pending;
}
