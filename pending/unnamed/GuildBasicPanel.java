package unnamed;

import android.widget.Button;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

public final class GuildBasicPanel extends BaseFragment
{
	public TextView statOneView, statTwoView, statThreeView, statFourView, nameOneView, nameTwoView, countView, titleView, footerView;

	public TextView[] valueViewsA = new TextView[3];
	public TextView[] valueViewsB = new TextView[3];

	public Button actionButton;

	{
		// The initializer runs after the super constructor, so rootView is already inflated from
		// guild_basic; the view ids here must exist in that layout.
		statOneView = rootView.findViewById(R.id.textView2);
		nameOneView = rootView.findViewById(R.id.textView3);
		statTwoView = rootView.findViewById(R.id.textView1);
		statThreeView = rootView.findViewById(R.id.textView4);
		statFourView = rootView.findViewById(R.id.textView5);
		nameTwoView = rootView.findViewById(R.id.textView6);
		countView = rootView.findViewById(R.id.textView7);
		actionButton = rootView.findViewById(R.id.button1);
		titleView = rootView.findViewById(R.id.textView8);

		valueViewsA[0] = rootView.findViewById(R.id.textView9);
		valueViewsA[1] = rootView.findViewById(R.id.textView10);
		valueViewsA[2] = rootView.findViewById(R.id.textView11);

		footerView = rootView.findViewById(R.id.textView12);

		valueViewsB[0] = rootView.findViewById(R.id.textView13);
		valueViewsB[1] = rootView.findViewById(R.id.textView14);
		valueViewsB[2] = rootView.findViewById(R.id.textView15);

		titleView.setText(ClientMain.resources.lang.messages.getString(339));
		footerView.setText(ClientMain.resources.lang.messages.getString(340));
		actionButton.setText(ClientMain.resources.lang.messages.getString(509));

		actionButton.setOnClickListener(new ButtonClickListener(this));
	}

	public GuildBasicPanel()
	{
		super(R.layout.guild_basic);
	}

	@Override
	public final void updateViews()
	{
		Board board = ClientMain.game.state.board;
		// No board yet means nothing to show; the views keep whatever text they had.
		if (board == null)
			return;

		{
			TextView target = statOneView;
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(ClientMain.resources.lang.messages.getString(519));
			stringBuilder.append(" : ");
			stringBuilder.append(board.statOne);
			target.setText(stringBuilder.toString());
		}
		{
			TextView target = nameOneView;
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(ClientMain.resources.lang.messages.getString(331));
			stringBuilder.append(" : ");
			stringBuilder.append(board.nameOne);
			target.setText(stringBuilder.toString());
		}
		{
			TextView target = statTwoView;
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(ClientMain.resources.lang.messages.getString(332));
			stringBuilder.append(" : ");
			stringBuilder.append(board.statTwo);
			target.setText(stringBuilder.toString());
		}
		{
			// This line carries the raw value with no caption, unlike its neighbours.
			TextView target = statThreeView;
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(board.statThree);
			target.setText(stringBuilder.toString());
		}
		{
			TextView target = statFourView;
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(ClientMain.resources.lang.messages.getString(333));
			stringBuilder.append(" : ");
			stringBuilder.append(board.statFour);
			target.setText(stringBuilder.toString());
		}
		{
			TextView target = nameTwoView;
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(ClientMain.resources.lang.messages.getString(334));
			stringBuilder.append(" : ");
			stringBuilder.append(board.nameTwo);
			target.setText(stringBuilder.toString());
		}

		// Shows countB / countA in hex only when countA is set and differs from countB; a zero or
		// equal countA falls back to plain decimal countB.
		if (board.countA != 0 && board.countA != board.countB)
		{
			TextView target = countView;
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(ClientMain.resources.lang.messages.getString(336));
			stringBuilder.append(" : ");
			stringBuilder.append(CryptoUtil.toHex(board.countB));
			stringBuilder.append(" / ");
			stringBuilder.append(CryptoUtil.toHex(board.countA));
			target.setText(stringBuilder.toString());
		}
		else
		{
			TextView target = countView;
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(ClientMain.resources.lang.messages.getString(336));
			stringBuilder.append(" : ");
			stringBuilder.append(board.countB);
			target.setText(stringBuilder.toString());
		}

		// Each of the three slots is cleared when the list is shorter or holds null, so stale
		// labels from an earlier board never remain.
		for (int i = 0; i < valueViewsA.length; ++i)
		{
			IndexedLabel item = null;
			if (i < board.labelsA.size())
				item = board.labelsA.get(i);

			if (item != null)
				valueViewsA[i].setText(item.text);
			else
				valueViewsA[i].setText(null);
		}

		for (int i = 0; i < valueViewsB.length; ++i)
		{
			IndexedLabel item = null;
			if (i < board.labelsB.size())
				item = board.labelsB.get(i);

			if (item != null)
				valueViewsB[i].setText(item.text);
			else
				valueViewsB[i].setText(null);
		}
	}
}
