package unnamed;

/** What a login request asked for (kept by the connection until it is answered). */
public final class RequestParams {
}
