package unnamed;

/** A request record handed to ErrorHandler on a failure branch; it carries nothing. */
public final class DataRequest {
}
