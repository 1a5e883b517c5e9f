/*
 * Keeps up to a fixed number of objects for reuse as a stack. release pushes an object onto items,
 * and acquire pops the one released most recently, both working over items[0..size). Any mode
 * other than 0, not only 1, makes release scan for the same reference first.
 */
package unnamed;

/**
 * Lightweight object pool
 * mode: 0 = no duplicate check, 1 = duplicate check
 */
public final class ObjectPool
{
    public final Object[] items;

    public int size;
    public final int mode;

    public ObjectPool()
    {
        // The default pool holds 10 objects with no duplicate check.
        this(10, 0);
    }

    public ObjectPool(int count, int mode)
    {
        // Every mode needs a count above zero, and the array length becomes the fixed capacity.
        switch (mode)
        {
            case 1:
            {
                if (count <= 0)
                {
                    throw new IllegalArgumentException("The max pool size must be > 0");
                }
                else
                {
                    this.items = new Object[count];
                    this.mode = mode;
                }
                break;
            }
            default:
            {
                if (count <= 0)
                {
                    throw new IllegalArgumentException("The max pool size must be > 0");
                }
                else
                {
                    this.items = new Object[count];
                    this.mode = mode;
                }
            }
        }
    }

    public final Object acquire()
    {
        Object item;

        switch (mode)
        {
            case 0:
            {
                item = null;
                if (size > 0)
                {
                    // Pops from the top and nulls the freed slot so the pool stops referencing the
                    // handed-out object; with size 3, items[2] is returned and size becomes 2. An
                    // empty pool returns null.
                    item = items[--size];
                    items[size] = null;
                }
                return item;
            }
            default:
            {
                item = null;
                if (size > 0)
                {
                    item = items[--size];
                    items[size] = null;
                }
                return item;
            }
        }
    }

    public final boolean release(Object obj)
    {
        boolean added;

        switch (mode)
        {
            case 0:
            {
                added = false;
                // When the pool is full, the object is not stored and false is returned.
                if (size < items.length)
                {
                    items[size] = obj;
                    size++;
                    added = true;
                }
                return added;
            }
            default:
            {
                boolean isInPool = false;
                for (int i = 0; i < size; i++)
                {
                    // Compares references, not equals, so an equal but distinct object is still
                    // accepted; the scan takes up to size steps on each release.
                    if (items[i] == obj)
                    {
                        isInPool = true;
                        break;
                    }
                }
                if (isInPool)
                {
                    throw new IllegalStateException("Already in the pool!");
                }

                added = false;
                if (size < items.length)
                {
                    items[size] = obj;
                    size++;
                    added = true;
                }
                return added;
            }
        }
    }
}
