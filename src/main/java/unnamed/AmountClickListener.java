package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class AmountClickListener implements View.OnClickListener {
  public final AmountEditor editor;
  
  public AmountClickListener(AmountEditor editor){
    this.editor = editor;
  }
  
  @Override
  public final void onClick(View view){
    AmountEditor owner = this.editor;
    owner.dialog = new InputDialog("Change item amount", true, null, owner.listener);
    InputDialog dialog = this.editor.dialog;
    if (dialog == null){
      new LinearLayoutManager()._̳̀̔();
      return;
    }
    dialog.show();
  }
}
