/*
 * Forwards seek bar moves to a ProgressHost, shifted up by one.
 */
package unnamed;

import android.widget.SeekBar;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	public final ProgressHost host;

	public SeekBarListener(ProgressHost host)
	{
		this.host = host;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		ProgressHost progressHost = this.host;
		if(progressHost == null)
		{
			return;
		}
		// Adds one so bar positions 0 to max reach the host as 1 to max+1; a bar at 0 sets
		// progress 1.
		progressHost.setProgress(progress + 1);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar)
	{
	}
}
