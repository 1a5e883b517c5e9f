/*
 * A callback that receives a long progress value together with an int code.
 */
package unnamed;

import java.util.EventListener;

public interface ProgressListener extends EventListener {
    void onProgress(long value, int code);
}
