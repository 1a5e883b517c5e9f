/*
 * Callback contract: onEvent receives ActionEvent items, then onDone signals completion.
 */
package unnamed;

public interface MessageCallback {

    void onEvent(ActionEvent el);

    void onDone();
}
