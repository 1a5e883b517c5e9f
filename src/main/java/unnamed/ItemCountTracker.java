package unnamed;

import java.util.ArrayList;

/**
 * The observers of a RecyclerAdapter, told of every change of its items.
 */
public final class ItemCountTracker {
    public final ArrayList<BaseEventHandler> observers = new ArrayList<>();

    public final void registerObserver(BaseEventHandler observer) {
        if (observers.contains(observer)) {
            throw new IllegalStateException("Observer " + observer + " is already registered.");
        }
        observers.add(observer);
    }

    public final void unregisterObserver(BaseEventHandler observer) {
        if (!observers.remove(observer)) {
            throw new IllegalStateException("Observer " + observer + " was not registered.");
        }
    }

    public final void notifyChanged() {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onReady();
        }
    }

    public final void notifyItemChanged(int position) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onChanged(position);
        }
    }

    public final void onItemAdded(int position) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onInserted(position);
        }
    }

    public final void onRemoved(int position) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onMoved(position);
        }
    }
}
