/*
 * A vendor shop panel: the upper list holds the vendor's goods, and tapping one moves an amount of
 * it into the lower list of picks through buyItem. Each pick lowers the goods' count where the
 * stock is limited and adds to two running sums. totalPrice is the price times the amount, and
 * totalCount is the level times the amount, which is checked against the carry limit. The current
 * mode decides which limit applies and how updateLabels shows the sums. setShopItems and setItems
 * load new goods and reset both sums, and onHidden tells the server the panel closed for some
 * modes.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.arunafeltzro.andro.R;

import java.util.Arrays;

public final class NpcShopActivity extends BaseActivity {
    public int selectedIndex;
    /**
     * Shop kind: buyItem accepts 1, 2, 3, 4, 5 and 7 and throws LoadException on any other value;
     * setItems forces 7.
     */
    public int mode;
    public int pageIndex;
    public int maxCount;
    /**
     * Kept from setItems and dropped in onHidden once the mode-7 close request has been sent.
     */
    public ItemData[] selectedItems;
    public int tabIndex;
    /** The vendor's id and its shop's id (ItemBoxHandler2), which the Buy button sends back (ProgressRequest). */
    public int progressId;
    public int progressTotal;
    /**
     * Sum of each pick's `to` times its amount; counted in CP in mode 4 and in zeny otherwise.
     */
    public int totalPrice;
    /**
     * Sum of each pick's level times its amount, added to the player's weight before a pick is
     * accepted in modes 1, 3 and 7.
     */
    public int totalCount;
    public ItemClickHandler2 itemClickHandler;
    public ListClickHandler allListClickHandler;
    public PartyMemberClickListener selectedClickListener;
    public ButtonClickHandler buttonClickHandler;
    public ShopItemLongClickListener longClickListener;
    public ListView listAll;
    public ListView listSelected;
    public Button button1;
    public TextView textView1;
    public TextView textView3;
    public TextView textView2;
    public TextView textView4;
    public CheckBox checkBox1;
    public InputDialog inputDialog;

    /**
     * The base constructor supplies rootView from the npcshop layout, so every view below is
     * looked up on it. Both lists share one long-click listener. The input dialog starts with "1"
     * and reports to itemClickHandler.
     */
    public NpcShopActivity() {
        super(R.layout.npcshop);
        this.totalPrice = 0;
        this.totalCount = 0;
        this.itemClickHandler = new ItemClickHandler2(this);
        this.allListClickHandler = new ListClickHandler(this);
        this.selectedClickListener = new PartyMemberClickListener(this);
        this.buttonClickHandler = new ButtonClickHandler(this);
        this.longClickListener = new ShopItemLongClickListener();
        this.listAll = (ListView)rootView.findViewById(R.id.listview_all);
        this.listSelected = (ListView)rootView.findViewById(R.id.listview_selected);
        this.button1 = (Button)rootView.findViewById(R.id.button1);
        this.textView1 = (TextView)rootView.findViewById(R.id.textView1);
        this.textView3 = (TextView)rootView.findViewById(R.id.textView3);
        this.textView2 = (TextView)rootView.findViewById(R.id.textView2);
        this.textView4 = (TextView)rootView.findViewById(R.id.textView4);
        this.checkBox1 = (CheckBox)rootView.findViewById(R.id.checkBox1);
        this.listAll.setOnItemClickListener(this.allListClickHandler);
        this.listAll.setOnItemLongClickListener(this.longClickListener);
        this.listSelected.setOnItemClickListener(this.selectedClickListener);
        this.listSelected.setOnItemLongClickListener(this.longClickListener);
        this.button1.setOnClickListener(this.buttonClickHandler);
        this.inputDialog = new InputDialog(null, true, String.valueOf(1), this.itemClickHandler);
    }

    // Shows the running total and what is left to spend, depending on the shop mode.
    public final void updateLabels() {
        // Mode 4 spends CP. With maxCp 1000 and picks worth 300, the labels read "300 CP" and "700
        // CP", and any KP is appended to the remainder.
        if (this.mode == 4) {
            this.textView1.setText(NumberFormatter.format(this.totalPrice) + " CP");
            String text = NumberFormatter.format(ClientMain.player.maxCp - this.totalPrice) + " CP";
            if (ClientMain.player.maxKp > 0) {
                text = text + " + " + NumberFormatter.format(ClientMain.player.maxKp) + " KP";
            }
            this.textView3.setText(text);
        }
        else if (this.mode == 5) {
            // Only the total label is hidden and the button renamed; textView3 is left unchanged.
            this.textView1.setVisibility(View.INVISIBLE);
            this.button1.setText("Ok");
        }
        else {
            this.textView1.setText(NumberFormatter.format(this.totalPrice) + " Z");
            // Mode 2 adds the total to the zeny, and the other modes subtract it. With 5000 zeny
            // and a 1200 total, mode 2 shows 6200 and the others show 3800.
            this.textView3.setText(NumberFormatter.format(ClientMain.player.zeny + (this.mode == 2 ? this.totalPrice : -this.totalPrice)) + " Z");
        }
    }

    @Override
    public final void onHidden() {
        // With no connection, the method returns before selectedItems is cleared and before the
        // HUD panel is refreshed.
        if (this.mode == 7) {
            final ClientRequest request = new ClientRequest(14);
            final ConnectionThread connection = ClientMain.connection;
            if (connection == null) {
                return;
            }
            connection.send(request);
            this.selectedItems = null;
        }
        else if ((this.mode == 1 || this.mode == 2 || this.mode == 4) && ClientMain.settings.canRequest) {
            final ClientRequest request2 = new ClientRequest(13);
            final ConnectionThread connection2 = ClientMain.connection;
            if (connection2 == null) {
                return;
            }
            connection2.send(request2);
        }
        // Lets the panel under the shop redraw, such as an inventory whose contents may have
        // changed.
        final BaseActivity activity = ClientMain.activity.hud.currentPanel;
        if (activity != null) {
            activity.update();
        }
    }

    /**
     * The selected list is cleared only when the goods list exists, and the labels are updated
     * only when both lists exist.
     */
    public final void setShopItems(final ShopItemHolder[] array) {
        this.totalPrice = 0;
        this.totalCount = 0;
        final ListView listAll = this.listAll;
        if (listAll != null) {
            listAll.setAdapter(new ItemAdapter(array));
            final ListView listSelected = this.listSelected;
            if (listSelected != null) {
                listSelected.setAdapter(null);
                this.updateLabels();
            }
        }
    }

    // The picks were sent: they leave the selected list, the totals start again.
    public final void refreshList() {
        this.listSelected.setAdapter(null);
        this.totalPrice = 0;
        this.totalCount = 0;
        this.updateLabels();
    }

    // The vendor refused a purchase (0x0135: the goods' index, the amount, 1 too few zeny, 2 too heavy, else out of
    // stock): the chat says why, and the amount is listed as the vendor's again.
    public final void refuse(int index, int amount, int result) {
        MessageTableLoader messages = ClientMain.data.tables.messages;
        ItemAdapter adapter = (ItemAdapter) this.listAll.getAdapter();
        // An empty goods list gives an empty array, so nothing is restored and the chat still gets
        // a line.
        ShopItemHolder[] items = adapter == null ? new ShopItemHolder[0] : adapter.items;
        String name = "";
        // Every holder with the refused position gets the amount back and is rebound. The name
        // comes from the last match.
        for (ShopItemHolder holder : items) {
            if (holder.position == index) {
                name = holder.entry.getName();
                holder.entry.count += amount;
                holder.bind(holder.root);
            }
        }
        String text = result == 1 ? messages.getMessage(56) : result == 2 ? messages.getMessage(57) : name + " is sold out.";
        ClientMain.activity.hud.chatLog.addLine(text, 0xFF0000);
    }

    // Moves the given amount of the item at position n into the selected list.
    public final void buyItem(final int n, final int n2) {
        if (this.rootView != null) {
            final GameActivity gameActivity = (GameActivity)this.rootView.getContext();
            if (this.listAll != null) {
                final ItemAdapter itemAdapter = (ItemAdapter)this.listAll.getAdapter();
                if (this.listSelected != null) {
                    final ItemAdapter itemAdapter2 = (ItemAdapter)this.listSelected.getAdapter();
                    final ShopItemHolder shopItemHolder = itemAdapter.items[n];
                    final EntryWrapper entry = shopItemHolder.entry;
                    final int count = entry.count;
                    // A count of 0 means nothing is left. A negative count is never capped here
                    // nor lowered below, so that stock is unlimited.
                    if (count == 0) {
                        return;
                    }
                    int n3 = n2;
                    if (count > 0 && n3 > count) {
                        n3 = count;
                    }
                    // The amount is clamped first and the mode's limit is checked next, so the
                    // sums and lists change only for an accepted amount.
                    switch (this.mode) {
                        case 1:
                        case 3:
                        case 7: {
                            if (n3 < 1) {
                                n3 = 1;
                            }
                            // With 1000 zeny, picks already worth 600, a price of 250 and an
                            // amount of 2, 600 + 500 = 1100 exceeds 1000 and the pick is refused.
                            if (this.totalPrice + shopItemHolder.to * n3 > ClientMain.player.zeny) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(gameActivity);
                                builder.setPositiveButton("OK", null);
                                final MessageTableLoader messages = ClientMain.data.tables.messages;
                                if (messages == null) {
                                    return;
                                }
                                final String message = messages.getMessage(56);
                                final AlertDialog.Builder setMessage = builder.setMessage(message);
                                if (setMessage != null) {
                                    setMessage.show();
                                }
                                return;
                            }
                            // totalCount holds the weight already picked, so the check covers the
                            // carried weight plus all picks plus this one.
                            if (ClientMain.player.weight + this.totalCount + shopItemHolder.level * n3 > ClientMain.player.maxWeight) {
                                final MessageTableLoader messages2 = ClientMain.data.tables.messages;
                                if (messages2 == null) {
                                    return;
                                }
                                final Toast makeText = Toast.makeText(gameActivity, messages2.getMessage(1941), 0);
                                if (makeText != null) {
                                    makeText.show();
                                }
                                return;
                            }
                            break;
                        }
                        case 2:
                        case 5: {
                            if (n3 < 1) {
                                // An amount below 1 takes the whole count. These modes check
                                // neither money nor weight.
                                n3 = count;
                            }
                            break;
                        }
                        case 4: {
                            if (n3 < 1) {
                                n3 = 1;
                            }
                            // With 500 CP, picks worth 300, a price of 100 and an amount of 3, 500
                            // − 300 − 300 = −100 and the pick is refused.
                            if (ClientMain.player.maxCp - this.totalPrice - shopItemHolder.to * n3 < 0) {
                                final AlertDialog.Builder builder3 = new AlertDialog.Builder(gameActivity);
                                builder3.setPositiveButton("OK", null);
                                final MessageTableLoader messages5 = ClientMain.data.tables.messages;
                                if (messages5 == null) {
                                    return;
                                }
                                final String message3 = messages5.getMessage(1255);
                                final AlertDialog.Builder setMessage3 = builder3.setMessage(message3);
                                if (setMessage3 != null) {
                                    setMessage3.show();
                                }
                                return;
                            }
                            break;
                        }
                        default: {
                            throw new LoadException();
                        }
                    }
                    // Rebinding redraws the vendor row with its lowered count.
                    if (count > 0) {
                        entry.count = count - n3;
                        shopItemHolder.bind(shopItemHolder.root);
                    }
                    this.totalPrice += shopItemHolder.to * n3;
                    this.totalCount += shopItemHolder.level * n3;
                    this.updateLabels();
                    ShopItemHolder[] items;
                    // A selected list with no adapter yet is treated as empty.
                    if (itemAdapter2 == null || (items = itemAdapter2.items) == null) {
                        items = new ShopItemHolder[0];
                    }
                    boolean b = false;
                    // A stackable item adds to the first selected row whose entry sameAs it, so
                    // repeated picks share one row. A non-stackable item always gets a new row.
                    if (shopItemHolder.entry.isStackable()) {
                        final int length = items.length;
                        for (int i = 0; i < length; ++i) {
                            final ShopItemHolder shopItemHolder2 = items[i];
                            if (shopItemHolder2.entry.sameAs(shopItemHolder.entry)) {
                                shopItemHolder2.entry.count += n3;
                                shopItemHolder2.bind(shopItemHolder2.root);
                                b = true;
                                break;
                            }
                        }
                    }
                    if (!b) {
                        // The new row gets a copy of the entry with count n3, so the vendor row's
                        // count stays separate. It keeps position, from, to and level, and a new
                        // adapter replaces the old one.
                        final ShopItemHolder[] copy = Arrays.copyOf(items, items.length + 1);
                        final EntryWrapper copy2 = shopItemHolder.entry.copy();
                        copy2.count = n3;
                        copy[copy.length - 1] = new ShopItemHolder(gameActivity, copy2, shopItemHolder.position, shopItemHolder.from, shopItemHolder.to, shopItemHolder.level, this.mode);
                        this.listSelected.setAdapter(new ItemAdapter(copy));
                    }
                }
            }
        }
    }

    @Override
    public final void onShown() {
        if (this.rootView != null) {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.rootView.getLayoutParams();
            if (layoutParams != null) {
                // RelativeLayout rules 13, 10 and 8 are CENTER_IN_PARENT, ALIGN_PARENT_TOP and
                // ALIGN_BOTTOM, so the panel is centred from the top down to the bottom of the
                // chat image.
                layoutParams.addRule(13);
                layoutParams.addRule(10);
                layoutParams.addRule(8, R.id.imageview_chat);
                if (this.rootView != null) {
                    this.rootView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    public final void setItems(final ItemData[] selectedItems) {
        final ShopItemHolder[] array = new ShopItemHolder[selectedItems.length];
        // The mode is set before the loop because each holder is built with this.mode.
        this.mode = 7;
        this.selectedItems = selectedItems;
        for (int i = 0; i < selectedItems.length; ++i) {
            final ItemData itemData = selectedItems[i];
            final EntryWrapper entry = new EntryWrapper(itemData.itemId, itemData.itemType, itemData.itemCount);
            final int basePrice = itemData.basePrice;
            // Every row gets position 0, uses basePrice for both prices and uses the item's weight
            // as its level. setShopItems then resets the sums.
            array[i] = new ShopItemHolder(ClientMain.activity, entry, 0, basePrice, basePrice, itemData.weight, this.mode);
        }
        this.setShopItems(array);
    }

    // The shop packets fill it, then bring it up with refresh(): shown when not on screen yet.
    @Override
    public void refresh() {
        // Once attached, only the layout rules are applied again.
        if (isViewAttached()) onShown(); else show();
    }
}
