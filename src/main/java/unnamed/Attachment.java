package unnamed;

import android.util.Log;

public final class Attachment {
    public void detach() { Log.d("Attachment", "detach"); }
}
