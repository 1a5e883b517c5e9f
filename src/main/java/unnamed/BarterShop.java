package unnamed;

import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The barter shop window: the shop's items above, the cart below, and Buy / Close buttons.
 * In exchange mode (the expanded barter shop) items cost zeny and several items.
 */
public final class BarterShop {
    public boolean exchangeMode;
    public LinearLayout view;
    public RecyclerView recyclerView;
    public RecyclerView cartView;
    public Dialog dialog;

    public final BarterListAdapter getAdapter() {
        return cartView == null ? null : (BarterListAdapter) cartView.getAdapter();
    }

    // Shows the shop with these items and an empty cart.
    public final void setItems(BarterItem[] items, boolean exchange) {
        exchangeMode = exchange;
        GameActivity activity = ClientMain.activity;
        if (view == null) {
            view = new LinearLayout(activity);
            view.setOrientation(LinearLayout.VERTICAL);
            recyclerView = new RecyclerView(activity);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            cartView = new RecyclerView(activity);
            cartView.setLayoutManager(new LinearLayoutManager(activity));
            LinearLayout buttons = new LinearLayout(activity);
            Button buy = new Button(activity);
            buy.setText("Buy");
            buy.setOnClickListener(new ExchangeClickListener(this, 1));
            Button close = new Button(activity);
            close.setText("Close");
            close.setOnClickListener(new ExchangeClickListener(this, 0));
            buttons.addView(buy);
            buttons.addView(close);
            view.addView(recyclerView, new LinearLayout.LayoutParams(-1, -2));
            view.addView(cartView, new LinearLayout.LayoutParams(-1, -2));
            view.addView(buttons);
            dialog = new Dialog(activity);
            dialog.setTitle("Barter");
            dialog.setContentView(view);
        }
        recyclerView.setAdapter(new BarterListAdapter(this, items));
        cartView.setAdapter(new BarterListAdapter(this, new BarterItem[0]));
        dialog.show();
    }

    public final void update(ItemEntry[] entries, boolean exchange) {
        BarterItem[] items = new BarterItem[entries.length];
        for (int i = 0; i < entries.length; i++) {
            items[i] = new BarterItem(entries[i]);
        }
        setItems(items, exchange);
    }

    public final void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
