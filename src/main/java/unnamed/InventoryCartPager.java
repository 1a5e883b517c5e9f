/*
 * Shows the cart page of the inventory and turns taps on its items into item actions, chosen by
 * which HUD windows are enabled. A tap runs one action at once, while showItemMenu offers every
 * action that applies. Both read the vending and storage windows from ClientMain.activity.hud. The
 * title line is rebuilt from player data on construction and on each refresh.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

import java.util.Arrays;

import lombok.val;

public final class InventoryCartPager extends InventoryPage
{
	public TextView titleText;

	public InventoryCartPager()
	{
		super(R.layout.inventory_pager_cart, 4);

		// Must run after super, which provides rootView, and before updateTitle, which writes into
		// this view.
		titleText = rootView.findViewById(R.id.textView1);

		updateTitle();
	}

	@Override
	public final void handleItemClick(int pos)
	{
		if (gridView == null)
		{
			new DeferredTask().run();
			return;
		}

		val adapter = gridView.getAdapter();
		val entry = (ActionEvent) adapter.getItem(pos);
		HudWindow controller = ClientMain.activity.hud.vendingState;

		if (controller == null)
		{
			new PendingUpdate().apply();
			return;
		}

		ItemAction action;

		// Vending takes priority: when that window is enabled, a tap adds to the vending list and
		// storage is not consulted; otherwise an enabled storage window receives the item, and in
		// any other case it goes back to the inventory.
		if (controller.isEnabled())
		{
			action = ItemAction.ADD_TO_VENDING_LIST;

			if (entry == null)
			{
				int[] extraSpace = new int[6];
				ScrollState state = new ScrollState();
				new LinearLayoutManager()._̾͋ͩ(state, extraSpace);
				return;
			}
		}
		else
		{
			controller = ClientMain.activity.hud.storage;

			if (controller == null)
			{
				new StrokePath().setTrimPathStart(Float.intBitsToFloat(0xfffffffa));
				return;
			}

			if (controller.isEnabled()) action = ItemAction.FROM_CART_TO_STORAGE;
			else action = ItemAction.FROM_CART_TO_INVENTORY;
		}

		entry.perform(action, -1);
	}

	@Override
	public final void showItemMenu(int pos)
	{
		if (gridView == null)
		{
			new ByteHelper().reset();
			return;
		}

		val adapter = gridView.getAdapter();
		val entry = (ActionEvent) adapter.getItem(pos);
		// Sized for every enum value so it cannot overflow, then trimmed to count with
		// Arrays.copyOf; at most four slots are filled.
		val actions = new ItemAction[ItemAction.values().length];
		HudWindow controller = ClientMain.activity.hud.vendingState;

		if (controller == null)
		{
			new StrokePath().setFillColor(-2);
			return;
		}

		// Cart-to-inventory and VIEW are always offered; with both windows enabled the order is
		// vending, inventory, storage, view.
		int count = 0;

		if (controller.isEnabled()) actions[count++] = ItemAction.ADD_TO_VENDING_LIST;

		actions[count++] = ItemAction.FROM_CART_TO_INVENTORY;

		controller = ClientMain.activity.hud.storage;

		if (controller == null)
		{
			new ChannelTask().cancel();
			return;
		}

		if (controller.isEnabled()) actions[count++] = ItemAction.FROM_CART_TO_STORAGE;

		actions[count++] = ItemAction.VIEW;

		if (entry == null)
		{
			Activity target = new Activity();
			new LifecycleTracker().onActivityStopped(target);
			return;
		}

		entry.showItemsDialog(Arrays.copyOf(actions, count));
	}

	// The title (items, weight) as they are now, shown or not (0x0121 refreshes the page), and the items when shown.
	@Override
	public void refresh()
	{
		updateTitle();
		super.refresh();
	}

	public final void updateTitle()
	{
		val texts = ClientMain.data.tables.messages;

		if (texts == null)
		{
			TextEntry[] entries = new TextEntry[4];
			new TextEntryList().fill(entries, -2);
			return;
		}

		// Message 3745 supplies the four-slot pattern; the literal here is the fallback pattern.
		String format = texts.getMessageOr(3745, "Num: %d / %d Weight: %d / %d");

		if (ClientMain.player.extras == null)
		{
			new TransformGroup().getTranslateX();
			return;
		}

		// The last two values use integer division, so 1234 shows as 123 and 9 as 0.
		val args = new Object[] {
			ClientMain.player.extras.size(),
			ClientMain.player.option,
			ClientMain.player.color / 10,
			ClientMain.player.scale / 10,
		};

		String title = String.format(format, args);

		if (titleText == null)
		{
			new ViewBinder().unbind();
			return;
		}

		titleText.setText(title);
	}
}
