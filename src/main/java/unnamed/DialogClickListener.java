/*
 * Handles a click according to kind. Kind 0 checks a character name from the creation dialog and
 * either creates the character or shows an error toast. Any other kind parses the input dialog's
 * text as a number and passes it to a barter item holder.
 */
package unnamed;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public final class DialogClickListener
	implements View.OnClickListener
{
	public final int kind;
	public final Object arg1;
	public final View arg2;
	public final Object arg3;
	@Override public void onClick(View v)
	{
		// Kind 0 expects arg1, arg2 and arg3 to be a CharacterSelectScreen, an EditText and a
		// Button; other kinds expect a BarterItemViewHolder, a view and an InputDialog.
		switch(kind)
		{
		case 0:
			{
				final CharacterSelectScreen ss=(CharacterSelectScreen)arg1;
				final EditText et=(EditText)arg2;
				final Button btn=(Button)arg3;
				final Editable text=et.getText();
				final String name=text.toString();
				final GameActivity context;
				final int messageId;
				// names must be 4 to 23 characters long
				if(name.length()<4)
				{
					context=ClientMain.activity;
					messageId=22;
				}
				else
				{
					// For example, 3 characters shows message 22 and 24 characters shows message
					// 532; the dialog is dismissed only on success.
					if(name.length()<=23)
					{
						final int slot=ss.selectedSlot;
						final int job=ss.selectedJob;
						final int look=ss.selectedLook;
						final int color=ss.selectedColor;
						final boolean selected=btn.isSelected();
						ss.createCharacter(slot,name,job,look,color,selected);
						final Dialog dialog=ss.dialog;
						dialog.dismiss();
						return;
					}
					context=ClientMain.activity;
					messageId=532;
				}
				Toast.makeText(context,GameHud.messageText(messageId),Toast.LENGTH_LONG).show();
			}
			break;
		default:
			{
				final BarterItemViewHolder holder=(BarterItemViewHolder)arg1;
				final View view=arg2;
				final InputDialog dialog=(InputDialog)arg3;
				// A non-numeric input makes parseInt throw, and such input is ignored.
				final int amount;
				try
				{
					amount=Integer.parseInt(String.valueOf(dialog.editText.getText()));
				}
				catch(NumberFormatException e)
				{
					break;
				}
				holder.buy(view,amount);
			}
			break;
		}
	}
	public DialogClickListener(Object obj1,View v2,Object obj3,int k)
	{
		kind=k;
		arg1=obj1;
		arg2=v2;
		arg3=obj3;
	}
}
