/*
 * On click, builds a new amount-input dialog bound to the editor's listener, stores it on the
 * editor, and shows it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class AmountClickListener implements View.OnClickListener {
  public final CounterItem editor;
  
  public AmountClickListener(CounterItem editor){
    this.editor = editor;
  }
  
  @Override
  public final void onClick(View view){
    CounterItem owner = this.editor;
    // Each click replaces any previous dialog held by the editor.
    owner.dialog = new InputDialog("Change item amount", true, null, owner.listener);
    InputDialog dialog = this.editor.dialog;
    if (dialog == null){
      new LinearLayoutManager()._̳̀̔();
      return;
    }
    dialog.show();
  }
}
