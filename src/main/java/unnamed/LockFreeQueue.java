/*
 * Lock-free queue of QueueNode segments where _cur points at the node in use, starting with one
 * made by QueueNode(8, false). take, offer and close all act on that node and, when it cannot
 * serve them, swing _cur to its next node with a compare-and-set and retry.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue<E>
{
	/*
	 * The "volatile" field below is updated through the
	 * AtomicReferenceFieldUpdater, which looks it up by name.
	 */

	private volatile Object _cur;
	public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");

	{
		this._cur = new QueueNode(8, false);
	}

	public LockFreeQueue()
	{
	}

	public final E take()
	{
		while(true)
		{
			QueueNode cur = (QueueNode) this._cur;
			if(cur == null)
			{
				return (E) new Object();
			}

			Object result = cur.peekValue();
			if(result != QueueNode.EMPTY)
			{
				return (E) result;
			}
			else
			{
				AtomicReferenceFieldUpdater updater = UPDATER;
				QueueNode cur2 = cur.getNext();
				// Spins until this thread's compare-and-set wins or another thread has already
				// moved _cur off cur; either way the outer loop rereads _cur.
				while(!updater.compareAndSet(this, cur, cur2) && updater.get(this) == cur)
				{
				}
			}
		}
	}

	public final boolean offer(E element)
	{
		while(true)
		{
			QueueNode cur = (QueueNode) this._cur;
			if(cur == null)
			{
				return false;
			}

			// A result of 0 means stored and 2 means refused, 1 moves on to the next node, and any
			// other value retries on the same node.
			int add = cur.tryAdd(element);

			if(add == 0)
			{
				return true;
			}
			if(add != 1)
			{
				if(add == 2)
				{
					return false;
				}
			}
			else
			{
				AtomicReferenceFieldUpdater updater = UPDATER;
				QueueNode cur2 = cur.getNext();
				while(!updater.compareAndSet(this, cur, cur2) && updater.get(this) == cur)
				{
				}
			}
		}
	}

	public final int size()
	{
		QueueNode cur = (QueueNode) this._cur;
		if(cur == null)
		{
			return -3;
		}
		else
		{
			return cur.getSize();
		}
	}

	public final void close()
	{
		while(true)
		{
			QueueNode cur = (QueueNode) this._cur;
			if(cur == null)
			{
				return;
			}

			if(cur.isClosed())
			{
				return;
			}

			AtomicReferenceFieldUpdater updater = UPDATER;
			QueueNode cur2 = cur.getNext();
			while(!updater.compareAndSet(this, cur, cur2) && updater.get(this) == cur)
			{
			}
		}
	}
}
