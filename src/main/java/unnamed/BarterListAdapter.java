package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arunafeltzro.andro.R;

/**
 * Adapter over a fixed array; its layout and holder type depend on the shop exchange mode.
 */
public final class BarterListAdapter extends RecyclerAdapter {
    public BarterItem[] items;
    public final BarterShop shop;

    public BarterListAdapter(BarterShop shop, BarterItem[] items) {
        this.shop = shop;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        BarterItemViewHolder viewHolder;
        // Mode is read at creation, so changing it later needs new holders to take effect.
        if(shop.exchangeMode) {
            view = inflater.inflate(R.layout.exbarter_list_item, parent, false);
            viewHolder = new ExchangeItemViewHolder(this, view);
        } else {
            view = inflater.inflate(R.layout.barter_list_item, parent, false);
            viewHolder = new CurrencyItemViewHolder(this, view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BarterItemViewHolder h = (BarterItemViewHolder) holder;
        // Position must be within items; the array is not bounds-checked here.
        BarterItem item = items[position];

        if(h == null) {
            new ViewHelper().getTranslateY();
            return;
        }
        h.bind(item);
    }


}
