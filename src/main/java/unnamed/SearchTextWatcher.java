/*
 * Text watcher for a SearchView's query field. Each text change copies the field's text into the
 * user query and updates the submit, voice and close buttons and the submit area. It notifies the
 * query listener only when the new text differs from the last recorded query.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchView searchView;

    public SearchTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        CharSequence inputQuery = searchView.mSearchSrcTextView.getText();
        searchView.mUserQuery = inputQuery;
        boolean showClose = (!TextUtils.isEmpty(inputQuery));
        searchView.updateSubmitButton(showClose);
        // This is true exactly when the query is empty, the opposite of what the submit button
        // receives.
        boolean hasText = !showClose;
        searchView.updateVoiceButton(hasText);
        searchView.updateCloseButton();
        searchView.updateSubmitArea();
        if (searchView.mOnQueryChangeListener != null && !TextUtils.equals(s, searchView.mOldQueryText)) {
            searchView.mOnQueryChangeListener.onChanged();
        }
        // Recorded after the comparison so the next change is compared with this text; it is
        // stored even when no listener is set.
        searchView.mOldQueryText = s.toString();
    }

    @Override
    public final void afterTextChanged(Editable editable) {}
}
