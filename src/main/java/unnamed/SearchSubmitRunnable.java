/*
 * Runnable that holds a SearchView and, when run, calls one method on it, so the call can be
 * posted and run later.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchSubmitRunnable implements Runnable
{
    public final SearchView searchView;
    
    public SearchSubmitRunnable(final SearchView searchView) {
        this.searchView = searchView;
    }
    
    @Override
    public void run() {
        final SearchView searchView = this.searchView;
        if (searchView == null) {
            new ViewHelper().getTranslateY();
            return;
        }
        searchView._͓͒̌();
    }
}
