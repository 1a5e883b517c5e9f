package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * 
 * Iterator over an indexed list, reading elements through the list's accessor.
 * 
 */

public final class IndexedIterator<T> implements Iterator<T> {
	/** The list we are iterating over. */
	public final AbstractIndexedList list;

	/** Size of the list when iteration started, decremented on removal. */
	public int size;

	/** Index of the next element. */
	public int cursor;

	/** Extra argument passed to the list's accessor. */
	public final int extra;

	/** Caller has called next and remove can be called. */
	public boolean canRemove;

	public IndexedIterator(AbstractIndexedList list, int type) {
		this.list = list;
		this.canRemove = false;
		this.extra = type;
		this.size = list.size();
	}

	/**
	 * Tells if there are more elements in the iterator.
	 *
	 * @return true if there are more elements.
	 */
	@Override
    public final boolean hasNext() {
		return cursor < size;
	}

	/**
	 * Returns the next element in the iterator.
	 *
	 * @return next element in the iterator.
	 * @throws NoSuchElementException if there are no more elements.
	 */
	@Override
    public final T next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		
		AbstractIndexedList list = this.list;
		int i = cursor;
		int extra = this.extra;
		if(list == null) {
			LayoutHelper helper = new LayoutHelper();
			helper.setVisible(false, false);
			return (T) new Object();
		}
		
		Object result = list.get(i, extra);
		cursor++;
		canRemove = true;
		return (T) result;
	}
	
	/**
	 * Removes the last element returned by <code>next</code> from the underlying
	 * list.
	 * 
	 * @throws IllegalStateException if <code>next</code> has not been called
	 *             since the last removal
	 */
	@Override
    public final void remove() {
		if (!canRemove) {
			throw new IllegalStateException();
		}
		
		int position = --cursor;
		size--;
		canRemove = false;
		AbstractIndexedList list = this.list;
		
		if(list == null) {
			ScrollCallback callback = new ScrollCallback();
			LinearLayoutManager llm = new LinearLayoutManager();
			llm._̳͎͟(callback);
			return;
		}
		
		list.removeAt(position);
	}

}
