/*
 * Re-runs the adapter's cursor query whenever content changes, including changes this observer
 * causes, and stores the result on the adapter.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class CursorChangeObserver extends ContentObserver {
    public final CursorListAdapter owner;

    public CursorChangeObserver(CursorListAdapter owner) {
        // The no-argument Handler binds to the constructing thread's Looper, so onChange is
        // delivered on that thread.
        super(new Handler());
        this.owner = owner;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        return true;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onChange(boolean selfChange) {
        if(!owner.active) return;
        Cursor cursor = owner.cursor;
        // A missing or closed cursor is skipped rather than re-queried.
        if(cursor == null || cursor.isClosed()) return;
        owner.result = owner.cursor.requery();
    }
}
