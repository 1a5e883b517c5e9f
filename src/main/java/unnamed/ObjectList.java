/*
 * Keeps a set of objects in two parallel arrays: hashes sorted ascending, and values at matching
 * positions. Lookups binary-search the hash and then run equals across neighbours that share that
 * hash. add and removeAt shift both arrays together to keep this order, and grow or shrink them as
 * the size changes. Arrays of length 4 and 8 are returned to class-wide free lists by
 * recycleArrays and reused by allocate, both under a lock on the class.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ObjectList<E>
	implements Collection<E>, Set<E>
{
	public static int cache8_size=0;
	public static int cache4_size=0;
	/**
	 * Heads of free chains: slot 0 of each cached value array links to the next cached array, and
	 * slot 1 holds its paired hashes array; the sizes count the chain lengths.
	 */
	public static Object[] cache8_objects;
	public static Object[] cache4_objects;
	/**
	 * An empty set shares these zero-length arrays, so the first add always sees a full buffer and
	 * allocates.
	 */
	public static final int[] EMPTY_HASHES=new int[0];
	public static final Object[] EMPTY_OBJECTS=new Object[0];
	private static final int MAX_CACHE4_SIZE=10;
	private static final int MAX_CACHE8_SIZE=10;
	public ObjectListAdapter adapter;
	/**
	 * Null is stored with hash 0, and entries with equal hashes sit next to each other.
	 */
	public int[] hashes=EMPTY_HASHES;
	public Object[] values=EMPTY_OBJECTS;
	public int size=0;

	@Override public boolean containsAll(Collection<?> collection)
	{
		for(Object obj: collection)
			if(!contains(obj))
				return false;
		return true;
	}
	@Override public int size()
	{
		return size;
	}
	@Override public Object[] toArray()
	{
		Object[] copy=new Object[size];
		System.arraycopy(values,0,copy,0,size);
		return copy;
	}
	@Override public <T> T[] toArray(T[] tArr)
	{
		if(tArr.length<size)
		{
			@SuppressWarnings("unchecked")
			T[] newArr=(T[])Array.newInstance(tArr.getClass().getComponentType(),size);
			tArr=newArr;
		}
		System.arraycopy(values,0,tArr,0,size);
		if(tArr.length>size)
			tArr[size]=null;
		return tArr;
	}
	@Override public void clear()
	{
		if(size!=0)
		{
			recycleArrays(hashes,values,size);
			hashes=EMPTY_HASHES;
			values=EMPTY_OBJECTS;
			size=0;
		}
	}
	/**
	 * Sums element hashes, with null counting as 0, so the result matches any Set holding the same
	 * elements; overflow wraps.
	 */
	@Override public int hashCode()
	{
		final int[] a=hashes;
		int result=0;
		for(int i=0, s=size; i<s; ++i)
			result+=a[i];
		return result;
	}
	@Override public boolean isEmpty()
	{
		return size<=0;
	}
	@Override public boolean contains(Object key)
	{
		return indexOf(key)>=0;
	}
	/**
	 * Growth trace: capacity goes 0→4, then 4→8, then by half, 8→12 and 12→18.
	 */
	@Override public boolean add(E value)
	{
		int hash, index;
		if(value==null)
		{
			hash=0;
			index=indexOfNull();
		}
		else
		{
			hash=value.hashCode();
			index=indexOfHash(value,hash);
		}
		if(index>=0)
			return false;
		// A miss comes back as the complement of the insertion point, so -3 becomes slot 2.
		index=~index;
		if(size>=hashes.length)
		{
			final int n;
			if(size>=8)
				n=size+(size>>1);
			else if(size>=4)
				n=8;
			else
				n=4;
			final int[] ohashes=hashes;
			final Object[] ovalues=values;
			allocate(n);
			if(hashes.length>0)
			{
				System.arraycopy(ohashes,0,hashes,0,ohashes.length);
				System.arraycopy(ovalues,0,values,0,ovalues.length);
			}
			// Recycling overwrites slots 0 and 1 and clears the rest, so it must run only after
			// the old contents are copied.
			recycleArrays(ohashes,ovalues,size);
		}
		if(index<size)
		{
			System.arraycopy(hashes,index,hashes,index+1,size-index);
			System.arraycopy(values,index,values,index+1,size-index);
		}
		hashes[index]=hash;
		values[index]=value;
		size++;
		return true;
	}
	@Override public boolean remove(Object object)
	{
		final int index=indexOf(object);
		if(index>=0)
		{
			removeAt(index);
			return true;
		}
		return false;
	}
	/**
	 * Pre-sizes to size plus the incoming count so the adds below don't grow step by step;
	 * duplicates can leave spare room.
	 */
	@Override public boolean addAll(Collection<? extends E> collection)
	{
		boolean result=false;
		final int expectedSize=size+collection.size();
		if(hashes.length<expectedSize)
		{
			final int[] ohashes=hashes;
			final Object[] ovalues=values;
			allocate(expectedSize);
			if(size>0)
			{
				System.arraycopy(ohashes,0,hashes,0,size);
				System.arraycopy(ovalues,0,values,0,size);
			}
			recycleArrays(ohashes,ovalues,size);
		}
		for(E v: collection)
			result|=add(v);
		return result;
	}
	@Override public boolean removeAll(Collection<?> collection)
	{
		boolean result=false;
		for(Object obj: collection)
			result|=remove(obj);
		return result;
	}
	@Override public boolean retainAll(Collection<?> collection)
	{
		boolean result=false;
		// Walks backwards so the shift done by each removeAt never skips an unvisited entry.
		for(int i=size-1; i>=0; --i)
			if(!collection.contains(values[i]))
			{
				removeAt(i);
				result=true;
			}
		return result;
	}
	/**
	 * The adapter and its key-set view are created once, on the first call, and then reused.
	 */
	@SuppressWarnings({"unchecked","rawtypes"})@Override public Iterator<E> iterator()
	{
		if(adapter==null)
			adapter=new ObjectListAdapter(this);
		final AbstractIndexedList views=adapter;
		if(views.keySet==null)
			views.keySet=new SetAdapter(views);
		return(Iterator<E>)views.keySet.iterator();
	}
	@Override public boolean equals(Object object)
	{
		if(this==object)
			return true;
		// Exceptions thrown by the other set's contains count as not equal.
		if(object instanceof Set)
		{
			final Set<?> s=(Set<?>)object;
			if(size!=s.size())
				return false;
			try
			{
				for(int i=0; i<size; ++i)
				{
					final Object value=values[i];
					if(!s.contains(value))
						return false;
				}
				return true;
			}
			catch(final NullPointerException e)
			{
				return false;
			}
			catch(final ClassCastException e)
			{
				return false;
			}
		}
		return false;
	}
	@Override public String toString()
	{
		if(isEmpty())
			return "{}";
		final int avgLength=14;
		final StringBuilder sb=new StringBuilder(size*avgLength);
		sb.append('{');
		for(int i=0; i<size; ++i)
		{
			if(i>0)
				sb.append(", ");
			final Object value=values[i];
			// A set that contains itself prints a placeholder to avoid endless recursion.
			if(value!=this)
				sb.append(value);
			else
				sb.append("(this Set)");
		}
		sb.append('}');
		return sb.toString();
	}
	@SuppressWarnings("unchecked")public E removeAt(int index)
	{
		final E obj=(E)values[index];
		if(size<=1)
		{
			recycleArrays(hashes,values,size);
			hashes=EMPTY_HASHES;
			values=EMPTY_OBJECTS;
			size=0;
		}
		else
		{
			// Shrinks when capacity exceeds 8 and under a third is used: capacity 18 with size 5
			// gives n=8, then size drops to 4. The comparisons here use the size before the
			// decrement.
			if(hashes.length>8&&size<hashes.length/3)
			{
				final int n;
				if(size>8)
					n=size+(size>>1);
				else
					n=8;
				final int[] ohashes=hashes;
				final Object[] ovalues=values;
				allocate(n);
				size--;
				if(index>0)
				{
					System.arraycopy(ohashes,0,hashes,0,index);
					System.arraycopy(ovalues,0,values,0,index);
				}
				if(index<size)
				{
					System.arraycopy(ohashes,index+1,hashes,index,size-index);
					System.arraycopy(ovalues,index+1,values,index,size-index);
				}
			}
			else
			{
				size--;
				if(index<size)
				{
					System.arraycopy(hashes,index+1,hashes,index,size-index);
					System.arraycopy(values,index+1,values,index,size-index);
				}
				// Clears the vacated last slot so the array no longer holds the removed reference.
				values[size]=null;
			}
		}
		return obj;
	}
	public int indexOf(Object key)
	{
		return key==null?indexOfNull():indexOfHash(key,key.hashCode());
	}
	public int indexOfNull()
	{
		if(size==0)
			return -1;
		// Non-null objects can also hash to 0, so a match on hash alone does not prove a null is
		// present.
		final int index=ByteUtils.binarySearch(hashes,size,0);
		if(index<0)
			return index;
		if(values[index]==null)
			return index;
		// Search forwards for equality
		int end;
		for(end=index+1; end<size&&hashes[end]==0; ++end)
			if(values[end]==null)
				return end;
		// Search backwards for equality
		for(int i=index-1; i>=0&&hashes[i]==0; --i)
			if(values[i]==null)
				return i;
		// end is just past the run of equal hashes, so add inserts a new entry after that run.
		return ~end;
	}
	public int indexOfHash(Object object,int hash)
	{
		if(size==0)
			return -1;
		final int index=ByteUtils.binarySearch(hashes,size,hash);
		if(index<0)
			return index;
		final Object value=values[index];
		{
			// equals is always called on the argument, never on the stored value.
			if(object.equals(value))
				return index;
		}
		final int N=size;
		// Search forwards for equality
		int end;
		for(end=index+1; end<N&&hashes[end]==hash; ++end)
		{
			final Object key=values[end];
			if(object.equals(key))
				return end;
		}
		// Search backwards for equality
		for(int i=index-1; i>=0&&hashes[i]==hash; --i)
		{
			final Object key=values[i];
			if(object.equals(key))
				return i;
		}
		return ~end;
	}
	/**
	 * The parameter shadows the size field. Only lengths 4 and 8 can be served from a cache, by
	 * popping its head and clearing the two link slots before use.
	 */
	public void allocate(int size)
	{
		if(size==8)
		{
			synchronized(ObjectList.class)
			{
				if(cache8_objects!=null)
				{
					values=cache8_objects;
					cache8_objects=(Object[])values[0];
					hashes=(int[])values[1];
					values[0]=values[1]=null;
					cache8_size--;
					return;
				}
			}
		}
		else if(size==4)
		{
			synchronized(ObjectList.class)
			{
				if(cache4_objects!=null)
				{
					values=cache4_objects;
					cache4_objects=(Object[])values[0];
					hashes=(int[])values[1];
					values[0]=values[1]=null;
					cache4_size--;
					return;
				}
			}
		}
		hashes=new int[size];
		values=new Object[size];
	}
	/**
	 * Arrays of other lengths, or arrays arriving once a chain already holds ten, are dropped.
	 * Slots 2 to N-1 are cleared so the cached array releases its elements.
	 */
	public static void recycleArrays(int[] hashes,Object[] objects,int N)
	{
		if(hashes.length==8)
		{
			synchronized(ObjectList.class)
			{
				if(cache8_size<MAX_CACHE8_SIZE)
				{
					objects[0]=cache8_objects;
					objects[1]=hashes;
					for(int i=N-1; i>=2; --i)
						objects[i]=null;
					cache8_objects=objects;
					cache8_size++;
				}
			}
		}
		else if(hashes.length==4)
		{
			synchronized(ObjectList.class)
			{
				if(cache4_size<MAX_CACHE4_SIZE)
				{
					objects[0]=cache4_objects;
					objects[1]=hashes;
					for(int i=N-1; i>=2; --i)
						objects[i]=null;
					cache4_objects=objects;
					cache4_size++;
				}
			}
		}
	}
}
