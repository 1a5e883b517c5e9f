package unnamed;

/** A game file or image that could not be read. */
public final class ImageException extends RuntimeException {
    public final String message;

    public ImageException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
