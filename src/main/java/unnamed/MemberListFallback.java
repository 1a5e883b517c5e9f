package unnamed;

import android.util.Log;

public final class MemberListFallback {
    public void handleMissingList() { Log.w("MemberListFallback", "handleMissingList"); }
}
