package unnamed;

import android.util.Log;

/** Run where a value its caller needed was null: reports it. */
public final class NullGuardT implements Runnable {
    @Override
    public final void run() {
        Log.w("NullGuardT", "null value met");
    }
}
