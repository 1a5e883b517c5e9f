/*
 * Abstract callback base whose hooks all do nothing, except handle, which ignores its type and
 * forwards to onEvent, so subclasses override only what they need.
 */
package unnamed;

public abstract class BaseEventHandler {

    public void onEvent() {

    }

    public void handle(int type) {
        onEvent();
    }

    public void onResult(int bit) {

    }

    public void onError(int error) {

    }

    public void onClose() {

    }

    public void onReady() {
    }

    public void onChanged(int position) {
    }

    public void onInserted(int position) {
    }

    public void onMoved(int position) {
    }
}
