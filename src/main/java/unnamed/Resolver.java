package unnamed;

import android.util.Log;

public final class Resolver {
    public void resolve() { Log.d("Resolver", "resolve"); }
}
