/*
 * Walks an AbstractIndexedList as key/value pairs, returning itself from next as the current
 * Map.Entry instead of a new object. Column 0 of each row is the key and column 1 the value, both
 * read through list.get(index, column). next advances index and marks the entry valid. remove
 * deletes the row and clears that flag, so the entry methods throw until next is called again.
 * Because one object is reused, an entry kept after a later next call reflects the new position.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class MapEntryIterator implements Iterator, Map.Entry
{
    public final AbstractIndexedList list;

    /**
     * True only between a call to next and a remove; every entry accessor checks it first.
     */
    public boolean entryValid;
    public int lastIndex;
    public int index;

    /**
     * For an empty list, lastIndex is -1, so hasNext is false from the start.
     */
    public MapEntryIterator(AbstractIndexedList list)
    {
        this.list = list;

        this.entryValid = false;

        // Calculate the index of the last entry
        this.lastIndex = list.size() - 1;

        // We can move the pointer to the first entry by calling this.next()
        // So, we initialize index = -1 and this.next() will set this.index = 0
        // (assuming there is at least one element to return)
        this.index = -1;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (!entryValid) throw new IllegalStateException("This container does not support retaining Map.Entry objects");

        if (obj instanceof Map.Entry)
        {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            if (this.list == null)
            {
                new OffsetCallback().onOffset(2, -3);
                return false;
            }
            // Follows Map.Entry equality: both key and value must match, each compared with
            // ByteUtils.equalValues.
            boolean keysEqual = ByteUtils.equalValues(key, this.list.get(this.index, 0));
            if (!keysEqual)
            {
                return false;
            }
            Object value = entry.getValue();
            if (this.list == null)
            {
                LayoutHelper2 helper = new LayoutHelper2();
                new LinearLayoutManager()._̳͎͟(helper);
                return false;
            }
            boolean valuesEqual = ByteUtils.equalValues(value, this.list.get(this.index, 1));

            return valuesEqual;
        }
        return false;
    }

    @Override
    public final Object getKey()
    {
        if (!entryValid) throw new IllegalStateException("This container does not support retaining Map.Entry objects");

        if (this.list == null)
        {
            Activity activity = new Activity();
            new LifecycleTracker().onActivityPostResumed(activity);
            return new Object();
        }
        return this.list.get(this.index, 0);
    }

    @Override
    public final Object getValue()
    {
        if (!entryValid) throw new IllegalStateException("This container does not support retaining Map.Entry objects");

        if (this.list == null)
        {
            new ViewHelper().getPivotY();
            return new Object();
        }
        return this.list.get(this.index, 1);
    }

    @Override
    public final boolean hasNext()
    {
        // With three rows lastIndex is 2, so hasNext holds at index -1, 0 and 1, and next yields
        // indices 0, 1 and 2.
        return this.index < this.lastIndex;
    }

    @Override
    public final int hashCode()
    {
        if (!entryValid) throw new IllegalStateException("This container does not support retaining Map.Entry objects");

        if (list == null)
        {
            new VectorPath().setTrimPathEnd(Float.intBitsToFloat(0xfffffffb));
            return -8;
        }
        Object key = list.get(this.index, 0);
        if (list == null)
        {
            new AndroidDispatcherFactory().hintOnError();
            return 6;
        }
        Object value = list.get(this.index, 1);

        // A null key or value hashes as 0, and the XOR of the two follows the Map.Entry hashCode
        // rule, so the result agrees with that of standard entries holding the same pair.
        int keyHash = key == null ? 0 : key.hashCode();
        int valueHash = value == null ? 0 : value.hashCode();

        return keyHash ^ valueHash;
    }

    @Override
    public final Object next()
    {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }

        this.index++;
        this.entryValid = true;

        // The entry handed to the caller is the iterator itself, so its getKey and getValue track
        // later advances.
        return this;
    }

    @Override
    public final void remove()
    {
        if (!this.entryValid)
        {
            throw new IllegalStateException();
        }

        if (this.list == null)
        {
            new VectorPath().setStrokeAlpha(Float.intBitsToFloat(0xfffffffc));
            return;
        }
        // After removing index 1 of three rows, index drops to 0 and lastIndex to 1, so next then
        // returns the row that moved into slot 1.
        this.list.removeAt(this.index);

        // User has removed current entry,
        // so, adjust pointers to match the new state of the map
        this.index--;
        this.lastIndex--;
        // Prevents a second remove or any entry access until next is called again.
        this.entryValid = false;
    }

    @Override
    public final Object setValue(Object obj)
    {
        if (!entryValid)
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");

        if (list == null)
        {
            new PendingTask().run();
            return new Object();
        }
        return list.set(this.index, obj);
    }

    @Override
    public final String toString() {
        // Formats as key=value, so like the accessors it throws when no entry is current.
        return getKey() + "=" + getValue();
    }
}
