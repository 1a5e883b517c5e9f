/*
 * Maps long keys to values using two parallel arrays sorted by key. Lookups binary-search only the
 * first mSize slots. Removed values are marked with the DELETED sentinel plus the garbage flag,
 * and gc compacts them out lazily before growth or printing. put inserts in sorted order, either
 * reusing a DELETED slot or shifting later entries right, while append is a fast path for keys
 * above every stored key.
 */
package unnamed;

public final class LongSparseMap<E> implements Cloneable
{
    /**
     * Sentinel for a removed value. It is compared by identity, and get returns the default
     * instead.
     */
    public static final Object DELETED = new Object();
    /**
     * Set when DELETED slots may exist, so put, append and toString compact before relying on the
     * size.
     */
    public boolean garbage = false;

    public long[] keys;
    public Object[] values;
    public int mSize;

    public LongSparseMap()
    {
        int initialCapacity = ByteUtils.idealArraySize(10);

        this.keys = new long[initialCapacity];
        this.values = new Object[initialCapacity];
    }

    /**
     * Shifts live entries left over the DELETED ones. For example, keys [1,2,3] with values
     * [a,DELETED,c] become keys [1,3] and values [a,c], with mSize 2.
     */
    public final void gc()
    {
        int n = mSize;
        int o = 0;
        long[] keys = this.keys;
        Object[] values = this.values;

        for (int i = 0; i < n; i++)
        {
            Object val = values[i];

            if (val != DELETED)
            {
                if (i != o)
                {
                    keys[o] = keys[i];
                    values[o] = val;
                    // The vacated slot is nulled so a moved value is not referenced twice.
                    values[i] = null;
                }

                ++o;
            }
        }

        garbage = false;
        mSize = o;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final LongSparseMap<E> clone()
    {
        LongSparseMap<E> clone = null;
        try
        {
            clone = (LongSparseMap<E>) super.clone();
            // The arrays are copied so that inserts into the clone leave this map's arrays alone.
            // The stored values themselves are shared.
            clone.keys = this.keys.clone();
            clone.values = this.values.clone();
        }
        catch (CloneNotSupportedException cnse)
        {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    public final void put(long key, E value)
    {
        int i = ByteUtils.binarySearch(keys, mSize, key);

        // A non-negative index is an exact match, and a negative one is the complement of the
        // insertion point.
        if (i >= 0)
        {
            values[i] = value;
        }
        else
        {
            i = ~i;

            // A DELETED slot at the insertion point lies between the neighbouring keys, so reusing
            // it keeps the order without shifting.
            if (i < mSize && values[i] == DELETED)
            {
                keys[i] = key;
                values[i] = value;
                return;
            }

            // Compaction is tried only when the arrays are full, since it may free room and avoid
            // growing.
            if (garbage && mSize >= keys.length)
            {
                gc();

                // Search again because indices may have changed.
                i = ~ByteUtils.binarySearch(keys, mSize, key);
            }

            if (mSize >= keys.length)
            {
                int n = ByteUtils.idealArraySize(mSize + 1);

                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Moves entries from i onward one slot right to open position i.
            if (mSize - i != 0)
            {
                System.arraycopy(keys, i, keys, i + 1, mSize - i);
                System.arraycopy(values, i, values, i + 1, mSize - i);
            }

            keys[i] = key;
            values[i] = value;
            mSize++;
        }
    }

    @SuppressWarnings("unchecked")
    public final E get(long key, E valueIfKeyNotFound)
    {
        int i = ByteUtils.binarySearch(keys, mSize, key);

        // Missing keys and DELETED slots both give the caller's default.
        if (i < 0 || values[i] == DELETED)
        {
            return valueIfKeyNotFound;
        }
        else
        {
            return (E) values[i];
        }
    }

    public final void append(long key, E value)
    {
        // A key not above the current last one would break the sort order if appended, so it goes
        // through put.
        if (mSize != 0 && key <= keys[mSize - 1])
        {
            put(key, value);
            return;
        }

        int pos = mSize;

        if (pos >= keys.length && garbage)
        {
            gc();
            pos = mSize;
        }

        if (pos >= keys.length)
        {
            int n = ByteUtils.idealArraySize(pos + 1);

            long[] nkeys = new long[n];
            Object[] nvalues = new Object[n];

            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);

            keys = nkeys;
            values = nvalues;
        }

        keys[pos] = key;
        values[pos] = value;
        mSize = pos + 1;
    }

    @Override
    public final String toString()
    {
        if (garbage)
        {
            gc();
        }

        if (mSize <= 0)
        {
            return "{}";
        }

        // 28 characters per entry is only the builder's starting capacity.
        StringBuilder buffer = new StringBuilder(mSize * 28);

        buffer.append('{');

        for (int i = 0; i < mSize; i++)
        {
            if (i > 0)
            {
                buffer.append(", ");
            }

            if (garbage)
            {
                gc();
            }

            long key = keys[i];
            buffer.append(key);
            buffer.append('=');

            if (garbage)
            {
                gc();
            }

            Object value = values[i];

            // A map stored inside itself prints as a marker instead of recursing.
            if (value != this)
            {
                buffer.append(value);
            }
            else
            {
                buffer.append("(this Map)");
            }
        }

        buffer.append('}');
        return buffer.toString();
    }
}
