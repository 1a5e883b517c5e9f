package unnamed;

/** Told which entry of a list was picked. */
public final class ResultListener implements MessageCallback {
    public int result = -1;
    public boolean done;

    @Override
    public void onEvent(ActionEvent event) {
        result = event.index;
    }

    @Override
    public void onDone() {
        done = true;
    }
}
