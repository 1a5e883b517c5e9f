/*
 * Single-method callback that is handed a ResultData through onResult.
 */
package unnamed;

public interface ResultCallback5 {

    public abstract void onResult(ResultData result);
}
