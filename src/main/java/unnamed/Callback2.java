/*
 * Generic single-method callback that receives one result value of type T.
 */
package unnamed;

public interface Callback2<T> {
    public void onResult(T value);
}
