/*
 * Event carrying only a source; the second constructor discards its time and extra arguments.
 */
package unnamed;

import java.util.EventObject;

public final class ChangeEvent extends EventObject {
    public ChangeEvent(Object src) {
        super(src);
    }

    public ChangeEvent(Object src, int time, String extra) {
        super(src);
    }
}
