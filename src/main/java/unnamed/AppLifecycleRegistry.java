package unnamed;

import java.util.ArrayList;

/**
 * The lifecycle of an owner: its state, moved by events, and the observers told of each event
 * (ResultCallback3 observers) in the order they were added.
 */
public final class AppLifecycleRegistry extends RequestCallback {
    public final EntryHost owner;
    public LifecycleState state = LifecycleState.INITIALIZED;
    public final ArrayList<Result> observers = new ArrayList<>();
    public final ArrayList<LifecycleState> observerStates = new ArrayList<>();

    public AppLifecycleRegistry(EntryHost owner) {
        this.owner = owner;
    }

    /** Adds an observer; it is brought up to the current state at once. */
    @Override
    public final void onSuccess(Result observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        observerStates.add(state == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED);
        sync();
    }

    /** Removes an observer. */
    @Override
    public final void onError(Result observer) {
        int index = observers.indexOf(observer);
        if (index >= 0) {
            observers.remove(index);
            observerStates.remove(index);
        }
    }

    public final void dispatch(LifecycleEvent event) {
        handleLifecycleEvent(event);
    }

    public final void handleLifecycleEvent(LifecycleEvent event) {
        state = event.getTargetState();
        sync();
    }

    private void sync() {
        for (int i = 0; i < observers.size(); i++) {
            while (observerStates.get(i).compareTo(state) != 0) {
                LifecycleState current = observerStates.get(i);
                LifecycleEvent event = current.compareTo(state) < 0 ? LifecycleEvent.upTo(LifecycleState.values()[current.ordinal() + 1])
                        : LifecycleEvent.downFrom(current);
                if (event == null) {
                    observerStates.set(i, state);
                    break;
                }
                observerStates.set(i, event.getTargetState());
                Result observer = observers.get(i);
                if (observer instanceof ResultCallback3) {
                    ((ResultCallback3) observer).onResult(owner, event);
                }
            }
        }
    }
}
