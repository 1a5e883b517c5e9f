/*
 * Presents an AbstractIndexedList as a Set of Map.Entry objects, with keys and values stored in
 * slots 0 and 1 of each index. Reads go live through indexOfKey and getElement. The only writes
 * are addAll, which puts each entry into the list, and clear. Single add, the remove family and
 * toArray all throw UnsupportedOperationException. Iteration is delegated to a MapEntryIterator
 * over the same list.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapEntrySetView implements Set {
  public final AbstractIndexedList map;

  public MapEntrySetView(AbstractIndexedList map) {
    this.map = map;
  }

  @Override
  public final boolean add(Object entry) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(Collection collection) {
    AbstractIndexedList indexedMap = this.map;
    if (indexedMap == null) {
      (new InputExecutor()).onKeyUp(-7);
      return true;
    }
    // The result compares the size before and after the puts, so it is true only when the entry
    // count changed. For example, a size of 3 before and 3 after returns false, whatever values
    // were written.
    int sizeBefore = indexedMap.size();
    for (Map.Entry entry : (Collection<Map.Entry>) collection) {
      AbstractIndexedList target = this.map;
      Object key = entry.getKey();
      Object value = entry.getValue();
      if (target == null) {
        (new ActorView()).hide();
        return false;
      }
      target.put(key, value);
    }

    AbstractIndexedList target = this.map;
    if (target == null) {
      (new ErrorHandler()).clearErrors();
      return true;
    }
    return sizeBefore != target.size();
  }

  @Override
  public final void clear() {
    AbstractIndexedList indexedMap = this.map;
    if (indexedMap == null) {
      (new PaintStyle()).getStrokeWidth();
    } else {
      indexedMap.clear();
    }

  }

  @Override
  public final boolean contains(Object object) {
    // Objects that are not entries are never members.
    if (!(object instanceof Map.Entry)) {
      return false;
    }
    Map.Entry entry = (Map.Entry) object;
    AbstractIndexedList indexedMap = this.map;
    Object key = entry.getKey();
    if (indexedMap == null) {
      (new ActivityCallbacks2()).onActivityPostResumed(new Activity());
      return true;
    }
    int index = indexedMap.indexOfKey(key);
    // A negative index means the key is absent.
    if (index < 0) {
      return false;
    }
    AbstractIndexedList current = this.map;
    if (current == null) {
      (new StateHelper()).isStateful();
      return true;
    }
    // A key match is not enough: the value stored at that index must also equal the entry's value
    // under ByteUtils.equal.
    return ByteUtils.equalValues(current.get(index, 1), entry.getValue());
  }

  @Override
  public final boolean containsAll(Collection collection) {
    for (Object object : collection) {
      if (this == null) {
        (new ActivityCallbacks()).onActivityResumed(new Activity());
        return false;
      }
      if (!this.contains(object)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final boolean equals(Object object) {
    return AbstractIndexedList.equalsSet(this, object);
  }

  @Override
  public final int hashCode() {
    AbstractIndexedList indexedMap = this.map;
    if (indexedMap == null) {
      (new ViewAlphaHelper()).getAlpha();
      return -1;
    }
    // The hash sums, over all slots, the key hash XOR the value hash, with null counting as 0.
    // This is the rule Map.Entry and Set specify, so the result matches any equal set of entries.
    // For example, one entry with key hash 5 and value hash 3 gives 5^3 = 6.
    int hash = 0;
    // Walking backwards gives the same result as walking forwards, because addition does not
    // depend on order.
    for (int i = indexedMap.size() - 1; i >= 0; --i) {
      AbstractIndexedList keySource = this.map;
      if (keySource == null) {
        (new LinearLayoutManager())._̮̫̒();
        return -8;
      }
      Object key = keySource.getElement(i, 0);
      AbstractIndexedList valueSource = this.map;
      if (valueSource == null) {
        (new CacheCleaner()).clean();
        return -3;
      }
      Object value = valueSource.getElement(i, 1);
      hash += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    return hash;
  }

  @Override
  public final boolean isEmpty() {
    AbstractIndexedList indexedMap = this.map;
    if (indexedMap == null) {
      (new ErrorReporter()).reportWarning();
      return false;
    } else {
      return indexedMap.size() == 0;
    }
  }

  @Override
  public final Iterator iterator() {
    return new MapEntryIterator(this.map);
  }

  @Override
  public final boolean remove(Object object) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean removeAll(Collection collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean retainAll(Collection collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final int size() {
    AbstractIndexedList indexedMap = this.map;
    if (indexedMap == null) {
      (new PaintStyle()).getStrokeWidth();
      return 1;
    }
    return indexedMap.size();
  }

  @Override
  public final Object[] toArray() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object[] toArray(Object[] array) {
    throw new UnsupportedOperationException();
  }
}
