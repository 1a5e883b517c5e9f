package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
	public final ChoiceDialog dialog;

	public ChoiceClickListener(final ChoiceDialog dialog){
		this.dialog = dialog; 
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		final boolean flag = which != 0;

		final TextView target = this.dialog.textView;
		final String text = flag ? this.dialog.option2 : this.dialog.option1;
		target.setText(text);

		ClientMain.prefs.put(this.dialog.key, flag);
		ClientMain.prefs.save();
	}
}
