/*
 * Fragment built from the guild_basic layout that shows values from the player's board. The
 * instance initializer looks up every view once, sets the fixed labels and the button text, and
 * wires the button. onLayoutReady then fills the value views from ClientMain.player.board each
 * time it runs. The button opens a text-input dialog whose OK handler is an
 * InputDialogClickListener holding the typed EditText.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

public final class GuildBasicPanel extends BaseFragment
{
	public TextView statOneView, statTwoView, statThreeView, statFourView, nameOneView, nameTwoView, countView, titleView, footerView;

	/**
	 * Each array has three slots, filled from board.labels and board.extraLabels; the loops in
	 * onLayoutReady run over these lengths, so resizing an array changes how many entries are
	 * shown.
	 */
	public TextView[] valueViewsA = new TextView[3];
	public TextView[] valueViewsB = new TextView[3];

	public Button actionButton;

	{
		// The initializer runs after the super constructor, so mLayout is already inflated from
		// guild_basic; the view ids here must exist in that layout.
		statOneView = mLayout.findViewById(R.id.textView2);
		nameOneView = mLayout.findViewById(R.id.textView3);
		statTwoView = mLayout.findViewById(R.id.textView1);
		statThreeView = mLayout.findViewById(R.id.textView4);
		statFourView = mLayout.findViewById(R.id.textView5);
		nameTwoView = mLayout.findViewById(R.id.textView6);
		countView = mLayout.findViewById(R.id.textView7);
		actionButton = mLayout.findViewById(R.id.button1);
		titleView = mLayout.findViewById(R.id.textView8);

		valueViewsA[0] = mLayout.findViewById(R.id.textView9);
		valueViewsA[1] = mLayout.findViewById(R.id.textView10);
		valueViewsA[2] = mLayout.findViewById(R.id.textView11);

		footerView = mLayout.findViewById(R.id.textView12);

		valueViewsB[0] = mLayout.findViewById(R.id.textView13);
		valueViewsB[1] = mLayout.findViewById(R.id.textView14);
		valueViewsB[2] = mLayout.findViewById(R.id.textView15);

		// The numbers are message-table ids; these texts do not depend on the board, so they are
		// set once here rather than in onLayoutReady.
		titleView.setText(ClientMain.data.tables.messages.getMessage(339));
		footerView.setText(ClientMain.data.tables.messages.getMessage(340));
		actionButton.setText(ClientMain.data.tables.messages.getMessage(509));

		// A new dialog and EditText are built on each click, so every dialog opens empty.
		actionButton.setOnClickListener(view -> askReason());
	}

	/** Leave guild: the reason asked, sent with OK (InputDialogClickListener: 0x159). */
	public final void askReason() {
		EditText reason = new EditText(ClientMain.activity);
		new AlertDialog.Builder(ClientMain.activity).setTitle(ClientMain.data.tables.messages.getMessage(509)).setView(reason)
				.setPositiveButton("OK", new InputDialogClickListener(reason)).show();
	}

	public GuildBasicPanel()
	{
		super(R.layout.guild_basic);
	}

	@Override
	public final void onLayoutReady()
	{
		Board board = ClientMain.player.board;
		// With no board, nothing is cleared, so the views keep whatever text they last held.
		if (board == null)
			return;

		{
			TextView target = statOneView;
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(ClientMain.data.tables.messages.getMessage(519));
			stringBuilder.append(" : ");
			stringBuilder.append(board.level);
			target.setText(stringBuilder.toString());
		}
		{
			TextView target = nameOneView;
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(ClientMain.data.tables.messages.getMessage(331));
			stringBuilder.append(" : ");
			stringBuilder.append(ClientMain.player.title);
			target.setText(stringBuilder.toString());
		}
		{
			TextView target = statTwoView;
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(ClientMain.data.tables.messages.getMessage(332));
			stringBuilder.append(" : ");
			stringBuilder.append(board.score);
			target.setText(stringBuilder.toString());
		}
		{
			TextView target = statThreeView;
			StringBuilder stringBuilder = new StringBuilder();
			// Unlike the other stats, turn is shown bare, with no message label in front.
			stringBuilder.append(board.turn);
			target.setText(stringBuilder.toString());
		}
		{
			TextView target = statFourView;
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(ClientMain.data.tables.messages.getMessage(333));
			stringBuilder.append(" : ");
			stringBuilder.append(board.rank);
			target.setText(stringBuilder.toString());
		}
		{
			TextView target = nameTwoView;
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(ClientMain.data.tables.messages.getMessage(334));
			stringBuilder.append(" : ");
			stringBuilder.append(board.text);
			target.setText(stringBuilder.toString());
		}

		// The "y / x" form with both values formatted is used only when x is set and differs from
		// y; e.g. y=5, x=10 shows format(5) + " / " + format(10), while x=0 or x==y shows the raw
		// y alone, unformatted.
		if (board.x != 0 && board.x != board.y)
		{
			TextView target = countView;
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(ClientMain.data.tables.messages.getMessage(336));
			stringBuilder.append(" : ");
			stringBuilder.append(CryptoUtil.format(board.y));
			stringBuilder.append(" / ");
			stringBuilder.append(CryptoUtil.format(board.x));
			target.setText(stringBuilder.toString());
		}
		else
		{
			TextView target = countView;
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(ClientMain.data.tables.messages.getMessage(336));
			stringBuilder.append(" : ");
			stringBuilder.append(board.y);
			target.setText(stringBuilder.toString());
		}

		for (int i = 0; i < valueViewsA.length; ++i)
		{
			IndexedLabel item = null;
			// A list shorter than three leaves the remaining slots set to null text; e.g. two
			// labels fill slots 0 and 1 and clear slot 2. A null element in the list clears its
			// slot too.
			if (i < board.labels.size())
				item = board.labels.get(i);

			if (item != null)
				valueViewsA[i].setText(item.label);
			else
				valueViewsA[i].setText(null);
		}

		for (int i = 0; i < valueViewsB.length; ++i)
		{
			IndexedLabel item = null;
			// Same rule as the first loop, applied to extraLabels.
			if (i < board.extraLabels.size())
				item = board.extraLabels.get(i);

			if (item != null)
				valueViewsB[i].setText(item.label);
			else
				valueViewsB[i].setText(null);
		}
	}
}
