/*
 * Builds the chat room creation screen from the chatroom_create layout, with three text fields, a
 * slider and a button. The button gets a RoomCreateClickListener and the slider a
 * SeekProgressListener, each holding this screen. The shown and hidden callbacks do nothing.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import com.arunafeltzro.andro.R;

public final class ChatRoomCreateActivity extends SliderHolder {

    public EditText mEditText1;
    public EditText mEditText2;
    public EditText mEditText3;
    public SeekBar mSeekBar;

    public ChatRoomCreateActivity() {
        super(R.layout.chatroom_create);

        mEditText1 = rootView.findViewById(R.id.editText1);
        mEditText2 = rootView.findViewById(R.id.editText2);
        mEditText3 = rootView.findViewById(R.id.editText3);
        mSeekBar = rootView.findViewById(R.id.seekBar1);
        // The inherited label field is pointed at the third text field.
        label = mEditText3;

        ((Button) rootView.findViewById(R.id.button1)).setOnClickListener(new RoomCreateClickListener(this));

        // A max of 18 gives the slider progress values 0 through 18.
        mSeekBar.setMax(18);
        mSeekBar.setOnSeekBarChangeListener(new SeekProgressListener(this));
    }

    @Override
    public final void onHidden() {}

    @Override
    public final void onShown() {}
}
