package unnamed;

import android.util.Log;

public final class MemberFallback {
    public void handleMissingMembers(long value) { Log.w("MemberFallback", "handleMissingMembers " + value); }
}
