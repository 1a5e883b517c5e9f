/*
 * Builds a text-entry box from the npcinput layout, with a message line, an edit field and a
 * confirm button. The constructor sets the message, picks numeric or plain-text input, and stores
 * the default text and confirm listener. It also connects the button and the Enter key to listener
 * objects built with this dialog. refresh shows the box when it is not attached; otherwise it
 * reruns onShown, which refills the field with the default text, selects it and opens the soft
 * keyboard. submit only hides the box; the typed text is read through getText.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

public final class InputDialog extends BaseActivity {
	
	public ButtonListener buttonListener = new ButtonListener(this);

	public View.OnClickListener confirmListener;
	public String defaultText;

	/**
	 * These lookups run as field initialisers, after the BaseActivity constructor returns and
	 * before the constructor body. rootView must therefore be ready by then, and the body can use
	 * the views.
	 */
	public TextView textView = rootView.findViewById(R.id.text_view);
	public EditText editText = rootView.findViewById(R.id.edit_text);
	public Button button = rootView.findViewById(R.id.button);

	public InputDialog(String message, boolean numeric, String defaultText, View.OnClickListener confirmListener) {
		super(R.layout.npcinput);

		setMessage(message);
		if (numeric) {
			// Numeric mode accepts signed decimal numbers such as -3.5.
			editText.setInputType(InputType.TYPE_CLASS_NUMBER
					| InputType.TYPE_NUMBER_FLAG_SIGNED
					| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		} else {
			// Text mode first clears the type, then setRawInputType sets the plain-text class
			// without changing any other state of the field.
			editText.setInputType(InputType.TYPE_NULL);
			editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
		}

		this.defaultText = defaultText;
		this.confirmListener = confirmListener;

		button.setOnClickListener(buttonListener);
		editText.setOnKeyListener(new EnterKeyListener(this));
	}

	public final void setMessage(String message) {
		if(textView == null) {
			
			new FilterHelper().update(false);
			
			return;
		}
		
		textView.setText(message);
	}

	// Focuses the text field and opens the soft keyboard on it.
	public final void prepareEditor() {
		editText.requestFocus();
		android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager)
				editText.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
		if (keyboard != null) {
			keyboard.showSoftInput(editText, 0);
		}
	}

	// Closes the box once its text has been handed over.
	public final void submit() {
		hide();
	}

	/**
	 * This changes the message line, not the edit field, whose text comes from defaultText each
	 * time the box is shown.
	 */
	public final void setText(String text) {
		setMessage(text);
	}

	// Brought up (update): shown when not on screen yet.
	@Override
	public final void refresh() {
		// Already on screen: onShown resets the field and keyboard directly; otherwise the box is
		// shown.
		if (isViewAttached()) {
			onShown();
		} else {
			show();
		}
	}

	public final String getText() {
		return getInputText();
	}

	/**
	 * Returns whatever the field holds now, which is the default text until the user edits it.
	 */
	public final String getInputText() {
		return editText.getText().toString();
	}

	@Override
	public final void onHidden() {
		
	}

	@Override
	public final void onShown() {
		EditText text = editText;
		
		String defaultText = this.defaultText;
		
		if(text == null) {
			
			new ViewHelper().getGroupName();
			
			return;
		}
		
		// The default text replaces anything typed earlier each time the box is shown.
		text.setText(defaultText);
		
		if(this == null) {
			
			new FrameRenderer().render(2);
			
			return;
		}
		
		prepareEditor();
		
		if(editText == null) {
			
			new ByteUtils().clear();
			
			return;
		}
		
		// Selecting all of it lets the first keystroke replace the default text.
		editText.selectAll();
		
		View view = editText;
		
		if(view == null) {
			
			new ErrorReporter().report();
			
			return;
		}
		
		view.requestFocus();
		
		// The keyboard is requested again here, this time through the main activity's input method
		// service rather than the field's own context.
		Context context = ClientMain.activity;
		
		if(context == null) {
			
			new BoardScreen().report();
			
			return;
		}
		
		InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		EditText inputTarget = editText;
		
		if(manager == null) {
			
			new ViewHelper().setTranslateY(Float.intBitsToFloat(0xFFFFFFFE));
			
			return;
		}
		
		manager.showSoftInput(inputTarget, 0);
	}
}
