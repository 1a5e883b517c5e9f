package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.widget.BaseAdapter;

/**
 * A list adapter over the rows of a cursor (requeried when its content changes while active).
 */
public abstract class CursorListAdapter extends BaseAdapter {
    public final Context context;
    public Cursor cursor;
    public boolean active = true;
    /** Whether the cursor's data is valid. */
    public boolean result;

    public CursorListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return result && cursor != null ? cursor.getCount() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (result && cursor != null) {
            cursor.moveToPosition(position);
            return cursor;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (result && cursor != null && cursor.moveToPosition(position)) {
            int column = cursor.getColumnIndex("_id");
            return column >= 0 ? cursor.getLong(column) : 0L;
        }
        return 0L;
    }
}
