/*
 * Callback that receives a single result value of the generic type O.
 */
package unnamed;

public interface ResultCallback<O> {
    void onResult(O result);
}
