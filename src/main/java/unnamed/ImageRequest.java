package unnamed;

/** An image to load from a url (or a cache file) into a target. */
public final class ImageRequest {
    public final ImageTarget target;
    public final String url;

    public ImageRequest(ImageTarget target, String url) {
        this.target = target;
        this.url = url;
    }
}
