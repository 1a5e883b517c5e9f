package unnamed;

public interface StateObserver {
    void onStateChanged(int state);

    void onStart();

    void onStop();
}
