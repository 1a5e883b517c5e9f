/*
 * Keeps a row's identifiers and weight along with a packed, duplicate-free array of ListenerBase
 * objects. add and remove keep the first size slots in insertion order. replaceWith rewrites each
 * listener's RowTable, substituting a definition's terms for every occurrence of the definition's
 * variable and adding the scaled constant, then empties the list. reset restores default fields,
 * sets kind to 5 and empties the list without shrinking its array.
 */
package unnamed;

import android.app.Activity;

import java.util.Arrays;

public final class EquationRow
{
	public int kind;
	public int	version;
	public int  id;
	public int  anchor;
	public float weight;
	public float[] values;
	public ListenerBase[] listeners;
	public int	size;
	public int	flags;
	public int count;

	public EquationRow(int kind)
	{
		this.id = -1;
		this.anchor = -1;
		this.version = 0;
		this.values = new float[6 + 1];
		// Starts with eight slots and add doubles the array when it is full, so a ninth listener
		// grows it to 16.
		this.listeners = new ListenerBase[8];
		this.size = 0;
		this.flags = 0;
		this.kind = kind;
	}

    @Override
    public final String toString()
    {
        return "null";
    }

	public final void reset()
	{
		this.kind = 5;
		this.version = 0;
		this.id = -1;
		this.anchor = -1;
		this.weight = 0.0F;
		this.size = 0;
		this.flags = 0;
	}

	public final void add(ListenerBase listener)
	{
		int count = this.size;

		// Listeners are compared by identity, so adding the same listener twice has no effect.
		for (int i = 0; i < count; ++i)
		{
			if (this.listeners[i] == listener)
            {
                return;
            }
		}

		if (this.size >= this.listeners.length)
		{
			this.listeners = Arrays.copyOf(this.listeners, this.listeners.length * 2);
		}

		this.listeners[this.size++] = listener;
	}

	public final void remove(ListenerBase listener)
	{
		int count = this.size;

		for (int i = 0; i < count; ++i)
		{
			if (this.listeners[i] == listener)
			{
				// Shifts later entries down one slot and keeps their order: removing index 1 of 4
				// moves entries 2 and 3 to slots 1 and 2. Removing a listener that is not present
				// changes nothing.
				for (int j = 0; j < count - i - 1; ++j)
				{
					this.listeners[i + j] = this.listeners[i + j + 1];
				}

				--this.size;
				return;
			}
		}

	}

	// Substitutes the definition into every listener's table until no reference to its variable is left.
	public final void replaceWith(ListenerBase definition)
	{
		int count = this.size;
		int i = 0;
		while (i < count)
        {
            RowTable table = this.listeners[i].table;
            ListenerBase target = this.listeners[i];
            boolean replaced;

            // The scan restarts from the head after each substitution, because removing the
            // variable and adding terms change the list being walked. It stops when a full pass
            // finds no match.
            do
            {
                replaced = false;
                int index = table.head;
                for (int scanned = 0; index != -1 && scanned < table.used; index = table.nextIndex[index], ++scanned)
                {
                    EquationRow variable = definition.equation;
                    if (table.columns[index] == variable.id)
                    {
                        float amount = table.amounts[index];
                        if (table == null)
                        {
                            Activity activity = new Activity();
                            new LifecycleCallbacks().onActivityDestroyed(activity);
                            return;
                        }
                        table.removeVariable(variable, false);

                        RowTable source = definition.table;
                        int sourceIndex = source.head;
                        for (int j = 0; sourceIndex != -1 && j < source.used; sourceIndex = source.nextIndex[sourceIndex], ++j)
                        {
                            EquationRow other = ((EquationRow[]) table.pool.rows)[source.columns[sourceIndex]];
                            // Each term is scaled by the replaced coefficient: a row holding 2x,
                            // where x = 3y + 1, gains 6y and its constant grows by 2.
                            float value = source.amounts[sourceIndex] * amount;
                            if (table == null)
                            {
                                new ShortPair().reset();
                                return;
                            }
                            table.addToRow(other, value, false);
                        }

                        float previous = target.constant;
                        target.constant = definition.constant * amount + previous;
                        replaced = true;
                        break;
                    }
                }
            }
            while (replaced);
            ++i;
        }

		this.size = 0;
	}
}
