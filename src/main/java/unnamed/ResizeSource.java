package unnamed;

import android.widget.SeekBar;

import com.arunafeltzro.andro.R;

/**
 * The hotkey size window (layout hotkey_size, a hotkey's Zoom): its bar sizes the hotkey (item) as it moves
 * (HotkeySizeListener); OK gives every hotkey that size and saves them (ResizeTask).
 */
public final class ResizeSource extends BaseActivity {
    public HotkeyItem item;
    public final SeekBar seekBar;

    public ResizeSource(HotkeyItem item) {
        super(R.layout.hotkey_size);
        this.item = item;
        seekBar = rootView.findViewById(R.id.seekBar1);
        seekBar.setProgress(item.textSize - 25);
        seekBar.setOnSeekBarChangeListener(new HotkeySizeListener(item));
        rootView.findViewById(R.id.button1).setOnClickListener(view -> {
            ClientMain.activity.post(new ResizeTask(this));
            hide();
        });
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }
}
