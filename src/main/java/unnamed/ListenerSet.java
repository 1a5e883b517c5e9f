/*
 * Base with a copy-on-write listener list and a changed flag; subclasses define notification.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerSet{
  public CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
  public boolean changed = false;
  
  public abstract void notifyChanged();
}
