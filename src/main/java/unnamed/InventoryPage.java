/*
 * Shows one grid page of items for a given mode and turns taps into item actions. handleItemClick
 * picks a single action from whichever HUD window is active (storage, vending, trade) or, with
 * none active, from the mode. It can fall through to showItemMenu, which builds every action the
 * item allows and opens a dialog with them. Both methods read the tapped item from the grid
 * adapter by position and read window state from ClientMain, so their results depend on which
 * windows are open at call time.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

import java.util.Arrays;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public class InventoryPage extends BasePagerFragment {
    public GridView gridView;
    /**
     * Chooses the adapter's content and which actions are offered; the values 1, 2 and 4 get
     * special handling below.
     */
    public int mode;
    /**
     * Field initializers run after the superclass constructor and before the constructor body, so
     * both listeners exist when the body attaches them to the grid.
     */
    public ItemClickListener3 itemClickListener = new ItemClickListener3(this);
    public ItemLongClickListener itemLongClickListener = new ItemLongClickListener(this);

    public InventoryPage(int mode) {
        this(R.layout.inventory_pager_item, mode);
    }

    @Deprecated
    public InventoryPage(int fragmentLayout, int mode) {
        super(fragmentLayout);
        this.mode = mode;
        // rootView is read right after the superclass constructor returns, so that constructor has
        // to have set it from fragmentLayout.
        gridView = (GridView)rootView.findViewById(R.id.gridView1);
        gridView.setAdapter(new InventoryAdapter2(this.mode));
        gridView.setOnItemClickListener(itemClickListener);
        gridView.setOnItemLongClickListener(itemLongClickListener);
    }

    /**
     * Checks windows in a fixed priority: an enabled storage window wins, then vending, then
     * trade. The mode decides only when none of them applies.
     */
    public void handleItemClick(int position) {
        GridView view = gridView;
        if (view == null) {
            new ByteUtils().reset();
            return;
        }
        ActionEvent item = (ActionEvent) view.getAdapter().getItem(position);
        HudWindow storage = ClientMain.activity.hud.storage;
        if (storage == null) {
            Intent intent = new Intent();
            new ComponentActivity().onActivityResult(7, -7, intent);
            return;
        }
        // With storage open, the item moves straight to storage and no menu is shown.
        if (storage.isEnabled()) {
            ItemAction action = ItemAction.FROM_INVENTORY_TO_STORAGE;
            if (item == null) {
                new PaintStyle().setTrimPathEnd(8e-45F);
                return;
            }
            item.perform(action, -1);
            return;
        }
        VendingController vending = ClientMain.activity.hud.vending;
        if (vending == null) {
            new GroupTransform().setTranslateY(0.0F);
            return;
        }
        if (vending.isEnabled()) {
            GameActivity game = ClientMain.activity;
            VendingController vendingWindow = game.hud.vending;
            // While the vending window is withdrawing, inventory items cannot be added, so a long
            // toast says so and nothing else happens.
            if (vendingWindow.withdrawing) {
                Toast toast = Toast.makeText(game, "Can add to vending list only from Cart", Toast.LENGTH_LONG);
                if (toast == null) {
                    new TickAnimator().tick();
                    return;
                }
                toast.show();
                return;
            }
            // Otherwise the item is added to the vending list through adjustItem.
            vendingWindow.adjustItem(item, -1, -1);
        } else {
            HudWindow trade = ClientMain.activity.hud.trade;
            if (trade != null) {
                if (trade == null) {
                    Activity activity = new Activity();
                    new LifecycleCallbacks().onActivityResumed(activity);
                    return;
                }
                // An enabled trade window consumes the tap even when nothing is sent: outside mode
                // 2, or while the trade is locked, the method returns without acting.
                if (trade.isEnabled()) {
                    if (mode != 2) {
                        return;
                    }
                    if (ClientMain.activity.hud.trade.locked) {
                        return;
                    }
                    ConnectionThread connection = ClientMain.connection;
                    // Only the item's index goes to the server, wrapped in a ShortValueRecord.
                    ShortValueRecord record = new ShortValueRecord(item.index);
                    if (connection == null) {
                        new PendingTask().cancel();
                        return;
                    }
                    connection.send(record);
                    return;
                }
            }
            // mode is stored 1-based; ordinal() turns it into a 0-based index
            int index = ArrayFactory.ordinal(mode);
            // Index 0 uses the item, index 1 equips it, and any other index opens the action menu
            // instead of acting.
            if (index != 0) {
                if (index != 1) {
                    if (this == null) {
                        new GroupTransform().setPivotX(4e-45F);
                        return;
                    }
                    showItemMenu(position);
                } else {
                    ItemAction action = ItemAction.EQUIP;
                    if (item == null) {
                        Bundle bundle = new Bundle();
                        Activity activity = new Activity();
                        new LifecycleCallbacks().onActivitySaveInstanceState(activity, bundle);
                        return;
                    }
                    item.perform(action, -1);
                }
            } else {
                ItemAction action;
                // Items with type id 7 are inserted as cards rather than used.
                if (item.entry.typeId == 7) {
                    action = ItemAction.INSERTCARD;
                } else {
                    action = ItemAction.USE;
                    if (item == null) {
                        new MessageHandler().dispatch();
                        return;
                    }
                }
                item.perform(action, -1);
            }
        }
    }

    /**
     * Builds the action list in a fixed order: the mode's primary action, HOTKEY, vending or
     * autobuy, a cart move, storage, trade, and then DROP and VIEW last. Example: index 1 in mode
     * 2, with storage and mail closed, vending neither enabled nor attached, and no trade allowed,
     * gives EQUIP, HOTKEY, DROP, VIEW.
     */
    public void showItemMenu(int position) {
        GridView view = gridView;
        if (view == null) {
            new SelectorHandler().run();
            return;
        }
        ActionEvent item = (ActionEvent) view.getAdapter().getItem(position);
        // Sized to every ItemAction value. Each action is added at most once, so the running index
        // cannot pass the end, and copyOf trims the unused tail.
        ItemAction[] actions = new ItemAction[ItemAction.values().length];
        int index = ArrayFactory.ordinal(mode);
        int itemActionsIndex = 0;
        // Indexes other than 0 and 1 get no primary action, so their list starts at HOTKEY or
        // later.
        if (index != 0) {
            if (index == 1) {
                actions[0] = ItemAction.EQUIP;
                itemActionsIndex = 1;
            }
        } else {
            if (item.entry.typeId == 7) {
                actions[0] = ItemAction.INSERTCARD;
            } else {
                actions[0] = ItemAction.USE;
            }
            itemActionsIndex = 1;
        }

        if (mode == 1 || mode == 2) {
            actions[itemActionsIndex++] = ItemAction.HOTKEY;
        }

        VendingController vending = ClientMain.activity.hud.vending;
        if (vending == null) {
            Bundle bundle = new Bundle();
            new SavedStateHolder().onSaveInstanceState(bundle);
            return;
        }
        if (vending.isEnabled() && mode == 4) {
            actions[itemActionsIndex++] = ItemAction.ADD_TO_VENDING_LIST;
        }

        VendingController vendingAgain = ClientMain.activity.hud.vending;
        if (vendingAgain == null) {
            new RecipeItemAdapter3().reload();
            return;
        }
        // Autobuy is offered whenever the vending view is attached, outside mode 4 and not while
        // withdrawing; the window does not need to be enabled.
        if (vendingAgain.isViewAttached() && mode != 4 && !ClientMain.activity.hud.vending.withdrawing) {
            actions[itemActionsIndex++] = ItemAction.ADD_TO_AUTOBUY_LIST;
        }

        Battle battle = ClientMain.session.battle;
        if (battle == null) {
            new AndroidDispatcherFactory().getLoadPriority();
            return;
        }
        // When the battle allows trading, mode 4 items move from cart to inventory and all others
        // move from inventory to cart.
        if (battle.canTrade()) {
            if (mode == 4) {
                actions[itemActionsIndex++] = ItemAction.FROM_CART_TO_INVENTORY;
            } else {
                actions[itemActionsIndex++] = ItemAction.FROM_INVENTORY_TO_CART;
            }
        }

        HudWindow storage = ClientMain.activity.hud.storage;
        if (storage == null) {
            Activity activity = new Activity();
            new LifecycleCallbacks().onActivityDestroyed(activity);
            return;
        }
        if (storage.isEnabled()) {
            actions[itemActionsIndex++] = ItemAction.FROM_INVENTORY_TO_STORAGE;
        }

        HudWindow mail = ClientMain.activity.hud.mail;
        if (mail == null) {
            RecyclerState recyclerState = new RecyclerState();
            new LinearLayoutManager()._ͩ̐ͪ(recyclerState);
            return;
        }
        // An enabled mail window adds FROM_INVENTORY_TO_TRADE.
        if (mail.isEnabled()) {
            actions[itemActionsIndex++] = ItemAction.FROM_INVENTORY_TO_TRADE;
        }

        actions[itemActionsIndex++] = ItemAction.DROP;
        actions[itemActionsIndex++] = ItemAction.VIEW;

        ItemAction[] shownActions = Arrays.copyOf(actions, itemActionsIndex);

        if (item == null) {
            new GroupTransform().setPivotY(8e-45F);
            return;
        }
        item.showItemsDialog(shownActions);
    }

    @Override
    public void onHidden() {
    }

    // The page shows the items as they are now.
    @Override
    public void onShown() {
        ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
    }
}
