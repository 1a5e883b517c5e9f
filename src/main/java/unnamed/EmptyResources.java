/*
 * A Resources subclass whose only constructor is protected and passes null to Resources.
 */
package unnamed;

import android.content.res.Resources;

public class EmptyResources extends Resources {
    protected EmptyResources() {
        super(null);
    }

}
