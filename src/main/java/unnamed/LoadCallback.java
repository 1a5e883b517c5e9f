/*
 * Callback receiving either a GlyphMetadataBuilder result or a failure Throwable.
 */
package unnamed;

public abstract class LoadCallback {

    public abstract void onSuccess(GlyphMetadataBuilder result);


    public abstract void onError(Throwable throwable);
}
