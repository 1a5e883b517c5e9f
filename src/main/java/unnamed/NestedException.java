/*
 * Subclass of Api29Impl that passes an optional ConfigBuilder to its superclass.
 */
package unnamed;

public final class NestedException extends Api29Impl {
    public NestedException(ConfigBuilder config) {
        super(config);
    }
    public NestedException() {
    }
}
