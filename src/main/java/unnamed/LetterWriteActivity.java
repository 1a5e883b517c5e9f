/*
 * Drives a letter-writing screen in which the user picks a recipient, then adds a title, body,
 * zeny amount and up to five attachments, with the tax and weight totals shown as labels. Field
 * initializers and the instance initializer look up views in rootView and hand the clicks to
 * separate listener classes that receive this activity. onShown resets the form and unlocks the
 * recipient, and setCharInfo locks the recipient again once a character is resolved.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.util.Arrays;

public final class LetterWriteActivity extends BaseActivity {

    /**
     * Field initializers run only after super(...) returns, so rootView must already hold the
     * inflated layout by then; the instance initializer below relies on the same order.
     */
    public EditText toField = rootView.findViewById(R.id.editTextTo);
    public Button searchButton = rootView.findViewById(R.id.button1);
    public EditText titleField = rootView.findViewById(R.id.editTextTitle);
    public EditText bodyField = rootView.findViewById(R.id.editTextBody);
    /**
     * These five-slot arrays share one index per attachment: icon, label, attached entry and item
     * id.
     */
    public ImageView[] itemIcons = new ImageView[5];
    public TextView[] itemLabels = new TextView[5];
    public EntryWrapper[] attachments = new EntryWrapper[5];
    public int[] itemIds = new int[5];
    public ImageView zenyIcon;
    public EditText zenyField;
    public TextView taxView;
    public long baseFee;
    public int slot;
    public InputDialog amountDialog;
    public InputDialog zenyDialog;

    public ColorStateList defaultTextColors;
    public Button sendButton;
    public TextView weightView;
    public TextView charInfoView;

    public LetterWriteActivity() {
	super(R.layout.rodex_letter_write);
    }

    {
	{
	    itemIcons[0] = rootView.findViewById(R.id.imageViewItem1);
	    itemIcons[1] = rootView.findViewById(R.id.imageViewItem2);
	    itemIcons[2] = rootView.findViewById(R.id.imageViewItem3);
	    itemIcons[3] = rootView.findViewById(R.id.imageViewItem4);
	    itemIcons[4] = rootView.findViewById(R.id.imageViewItem5);
	    itemLabels[0] = rootView.findViewById(R.id.textViewItem1);
	    itemLabels[1] = rootView.findViewById(R.id.textViewItem2);
	    itemLabels[2] = rootView.findViewById(R.id.textViewItem3);
	    itemLabels[3] = rootView.findViewById(R.id.textViewItem4);
	    itemLabels[4] = rootView.findViewById(R.id.textViewItem5);
	}

	zenyIcon = rootView.findViewById(R.id.imageViewZeny);
	zenyField = rootView.findViewById(R.id.editTextZeny);
	taxView = rootView.findViewById(R.id.textViewTax);
	weightView = rootView.findViewById(R.id.textViewWeight);
	charInfoView = rootView.findViewById(R.id.textViewDstCharInfo);

	ClientMain.activity.hud.loadIcon(zenyIcon, "data\\texture\\" + ClientMain.data.names.dirs.skinName + "\\basic_interface\\rodexsystem\\renewal\\icon_zeny.bmp", null, null);

	View.OnClickListener zenyHandler = new ZenyClickListener(this);
	zenyIcon.setOnClickListener(zenyHandler);
	zenyField.setOnClickListener(zenyHandler);

	// Keeps the label's original colors so updateTax and updateWeight can restore them after
	// turning text red.
	defaultTextColors = taxView.getTextColors();

	sendButton = rootView.findViewById(R.id.buttonSend);

	// -1 in itemIds marks a slot as empty; clearFields writes the same value back.
	Arrays.fill(itemIds, -1);

	View.OnClickListener searchHandler = new SearchClickListener(this);
	searchButton.setOnClickListener(searchHandler);

	View.OnClickListener sendHandler = new SubmitClickListener(this);
	sendButton.setOnClickListener(sendHandler);

	View.OnClickListener itemHandler = new ItemClickListener(this);

	// Every slot starts with no image and a hidden label, and all five icons share one listener.
	for (int i = 0; i < itemIcons.length; i++) {
	    itemIcons[i].setOnClickListener(itemHandler);
	    itemIcons[i].setImageBitmap(null);
	    itemLabels[i].setVisibility(View.INVISIBLE);
	}
    }

    // Empties the letter: recipient, title, text, zeny and attachments.
    public final void clearFields() {
        toField.setText("");
        titleField.setText("");
        bodyField.setText("");
        if (zenyField != null) {
            zenyField.setText("0");
        }
        for (int i = 0; i < attachments.length; i++) {
            attachments[i] = null;
            itemIds[i] = -1;
            if (itemIcons[i] != null) {
                itemIcons[i].setImageBitmap(null);
            }
            if (itemLabels[i] != null) {
                itemLabels[i].setText(null);
            }
        }
    }

    public final void updateTax() {
	// Tax is baseFee divided by 50 (integer division truncates) plus 2500 for each filled
	// attachment; e.g. baseFee 10000 with two attachments gives 200 + 5000 = 5200.
	long tax = baseFee / 50;

	for (int i = 0; i < attachments.length; i++) {
	    if (attachments[i] != null) {
		tax += 2500L;
	    }
	}

	taxView.setText("Tax: " + CryptoUtil.format(tax) + " Z");

	// Only a tax strictly above the player's zeny turns red; an exactly equal amount keeps the
	// default color.
	if (tax > ClientMain.player.zeny) {
	    taxView.setTextColor(Color.RED);
	} else {
	    taxView.setTextColor(defaultTextColors);
	}
    }

    @Override
    public final void onHidden() {
	OutgoingPacket2 packet = new OutgoingPacket2(14);
	ClientMain.connection.send(packet);
	ClientMain.activity.hud.sessionHandler.bind(ClientMain.player);
    }

    public final void updateWeight(int weight) {
	// The limit is fixed at 2000 and message 1993 is used as a format string taking weight then
	// max; e.g. 2100 shows red, while exactly 2000 stays default.
	int max = 2000;
	String message = ClientMain.data.tables.messages.getMessage(1993);
	String text = String.format(message, weight, max);
	weightView.setText(text);
	if (weight > max) {
	    weightView.setTextColor(Color.RED);
	} else {
	    weightView.setTextColor(defaultTextColors);
	}
    }

    @Override
    public final void onShown() {
	// Each showing starts from an empty letter with an editable recipient and the search button
	// visible instead of the character info line.
	clearFields();

	toField.setEnabled(true);
	searchButton.setVisibility(View.VISIBLE);
	charInfoView.setVisibility(View.INVISIBLE);
    }

    public final void update(int slot, int baseExperience, int jobLevel, String name) {
        setCharInfo(slot, baseExperience, jobLevel, name);
    }

    /**
     * Stores slot, swaps the search button for an info line built as "Lv" + jobLevel + " " +
     * formatValue(baseExperience, 2), and disables the recipient field; e.g. jobLevel 50 begins
     * the line with "Lv50 ". A null name leaves the typed recipient text unchanged.
     */
    public final void setCharInfo(int slot, int baseExperience, int jobLevel, String name) {
	this.slot = slot;
	searchButton.setVisibility(View.INVISIBLE);
	charInfoView.setVisibility(View.VISIBLE);
	StringBuilder builder = new StringBuilder();
	builder.append("Lv");
	builder.append(jobLevel);
	builder.append(" ");
	String jobName = ClientMain.data.gameData.formatValue(baseExperience, 2);
	builder.append(jobName);
	String info = builder.toString();
	charInfoView.setText(info);
	if (name != null) {
	    toField.setText(name);
	}
	toField.setEnabled(false);
    }
}
