package unnamed;

import android.util.Log;

/** A task of the task queue: acts on a key pair read from a packet. */
public final class TaskRequest implements Runnable {
    public final PointReader key;

    public TaskRequest(PointReader key) {
        this.key = key;
    }

    @Override
    public final void run() {
        Log.i("TaskRequest", "key of " + key.data.length + " bytes");
    }
}
