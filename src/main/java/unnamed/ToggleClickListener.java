/*
 * Handles clicks for a pair of buttons on a character select screen. Each click sets the screen's
 * phase, marks the first button selected, redraws the toggle images and then recomputes the values
 * shown in a third image. The constructor overload fixes the mode: two buttons before the images
 * gives mode 1, and alternating button and image gives mode 0.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public final class ToggleClickListener implements View.OnClickListener {
	public final CharacterSelectScreen screen;
	public final Button firstButton;
	public final Button secondButton;
	public final ImageView firstImage;
	public final ImageView secondImage;
	public final ImageView thirdImage;
	public final int mode;

	public ToggleClickListener(CharacterSelectScreen screen, Button firstButton, Button secondButton, ImageView firstImage, ImageView secondImage, ImageView thirdImage) {
		this.mode = 1;
		this.screen = screen;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
		this.thirdImage = thirdImage;
	}

	public ToggleClickListener(CharacterSelectScreen screen, Button firstButton, ImageView firstImage, Button secondButton, ImageView secondImage, ImageView thirdImage) {
		this.mode = 0;
		this.screen = screen;
		this.firstButton = firstButton;
		this.firstImage = firstImage;
		this.secondButton = secondButton;
		this.secondImage = secondImage;
		this.thirdImage = thirdImage;
	}

	@Override
	public final void onClick(View view) {
		// Mode 0 sets phase 0 and always selects the first button; the second button is cleared
		// and its image redrawn only when the connection is not offline.
		switch (this.mode) {
			case 0 -> {
				this.screen.phase = 0;
				this.firstButton.setSelected(true);
				boolean file = this.firstButton.isSelected();
				boolean price = this.secondButton.isSelected();
				this.screen.updateToggle(this.firstImage, file, price);
				if (!ClientMain.connection.isOffline) {
					this.secondButton.setSelected(false);
					file = this.firstButton.isSelected();
					price = this.secondButton.isSelected();
					this.screen.updateToggle(this.secondImage, file, price);
				}

				int phase = this.screen.phase;
				int count = this.screen.count;
				// The cost is taken from the ResultMapper table at the screen's current index.
				int cost = ResultMapper.getTable()[this.screen.index];
				int offset = this.screen.offset;
				int limit = this.screen.limit;
				this.screen.applyValues(this.thirdImage, phase, count, cost, offset, limit);
			}
			case 1 -> {
				// Mode 1 clears the second button whether or not the connection is offline, and
				// passes the second button's state before the first's to updateToggle, which is
				// the reverse of mode 0.
				this.screen.phase = 4218;
				this.firstButton.setSelected(true);
				this.secondButton.setSelected(false);
				boolean secondSelected = this.secondButton.isSelected();
				boolean firstSelected = this.firstButton.isSelected();
				this.screen.updateToggle(this.firstImage, secondSelected, firstSelected);
				secondSelected = this.secondButton.isSelected();
				firstSelected = this.firstButton.isSelected();
				this.screen.updateToggle(this.secondImage, secondSelected, firstSelected);
				int phase = this.screen.phase;
				int count = this.screen.count;
				int cost = ResultMapper.getTable()[this.screen.index];
				int offset = this.screen.offset;
				int limit = this.screen.limit;
				this.screen.applyValues(this.thirdImage, phase, count, cost, offset, limit);
			}
		}

	}
}
