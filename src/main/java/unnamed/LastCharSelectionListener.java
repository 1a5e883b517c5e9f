/*
 * Stores the position of the item picked in an AdapterView under the key last_char_server in the
 * shared chat history, returning early if that store is null; clearing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class LastCharSelectionListener implements AdapterView.OnItemSelectedListener
{
    @Override
    public final void onItemSelected(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        final ChatHistoryStore history = ClientMain.chatHistory;
        if (history == null) {
            new ActorView().show(-189L);
            return;
        }
        history.put("last_char_server", n);
    }
    
    @Override
    public final void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
