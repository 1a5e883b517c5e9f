/*
 * On click, resets the held AbilityActivity, shows the HUD chat log, and puts the name from the
 * selected actor's sprite info into the chat log's dstInput text field. Each null check ends the
 * handler there, skipping all later steps.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import org.keplerproject.luajava.CPtr;

public final class TextUpdateClickListener implements View.OnClickListener
{
	public final AbilityActivity ability;

	public TextUpdateClickListener(AbilityActivity ability)
	{
		this.ability = ability;
	}

	@Override
	public final void onClick(final View view)
	{
		if (ability == null) {
			new CPtr().equals(new Object());
			return;
		}
		// reset runs before anything else is touched, so it takes effect even when a later check
		// returns early.
		ability.reset();
		final ChatLog logEntry = ClientMain.activity.hud.chatLog;

		if (logEntry == null) {
			new ComponentActivity().setContentView(-7);
			return;
		}
		logEntry.show();
		final TextView textView = ClientMain.activity.hud.chatLog.dstInput;

		final BaseSprite pImg = ability.selectedActor.sprite;

		if (pImg == null) {
			new ShortPair().clear();
			return;
		}
		final String text = pImg.getInfo().name;

		if (textView == null) {
			new PaintStyle().getTrimPathStart();
			return;
		}
		textView.setText((CharSequence)text);
	}
}
