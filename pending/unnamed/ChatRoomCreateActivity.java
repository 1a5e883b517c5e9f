package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import com.arunafeltzro.andro.R;

public final class ChatRoomCreateActivity extends BaseActivity {

    public EditText mEditText1;
    public EditText mEditText2;
    public EditText mEditText3;
    public SeekBar mSeekBar;

    public ChatRoomCreateActivity() {
        super(R.layout.chatroom_create);

        mEditText1 = mRootView.findViewById(R.id.editText1);
        mEditText2 = mRootView.findViewById(R.id.editText2);
        mEditText3 = mRootView.findViewById(R.id.editText3);
        mSeekBar = mRootView.findViewById(R.id.seekBar1);

        ((Button) mRootView.findViewById(R.id.button1)).setOnClickListener(new CreateClickListener(this));

        mSeekBar.setMax(18);
        mSeekBar.setOnSeekBarChangeListener(new SeekProgressListener(this));
    }

    @Override
    public final void bindData() {}

    @Override
    public final void initViews() {}
}
