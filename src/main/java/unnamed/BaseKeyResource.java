/*
 * Abstract closeable record type whose class loading registers BaseRecord.KEY under the name
 * baseKey.
 */
package unnamed;

import java.io.Closeable;

public abstract class BaseKeyResource extends BaseRecord implements Closeable {
    static {
        KeyRegistry.register(BaseRecord.KEY, "baseKey");
    }
}
