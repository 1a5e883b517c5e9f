/*
 * Listener told of page selection by position, and of show and hide.
 */
package unnamed;

public interface StateObserver {
    void onPageSelected(int position);

    void onShow();

    void onHide();
}
