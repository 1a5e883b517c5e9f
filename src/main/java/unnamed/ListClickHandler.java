package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** A tap on an item of the NPC shop's list puts one of it in the cart. */
public final class ListClickHandler implements AdapterView.OnItemClickListener {
    public final NpcShopActivity shop;

    public ListClickHandler(NpcShopActivity shop) {
        this.shop = shop;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        shop.buyItem(position, 1);
    }
}
