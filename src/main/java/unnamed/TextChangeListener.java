/*
 * Keeps the holder's text equal to the field's content: after each edit the whole text is copied
 * into holder.text, while the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

// TextWatcher
public final class TextChangeListener implements TextWatcher {
	public final ShortcutHolder holder;
	
	public TextChangeListener(ShortcutHolder holder) {
		this.holder = holder;
	}
	
	@Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    @Override
    public void afterTextChanged(Editable editable) {
        if(editable != null) {
            // The holder gets a String snapshot, not the live Editable.
            this.holder.text = editable.toString();
        } else {
            new FinalizeGuard().finalize();
        }
    }
}
