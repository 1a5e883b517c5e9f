/*
 * On a click, reads the shop's input dialog text as a quantity, falling back to one, and buys that
 * many of the shop's currently selected slot.
 */
package unnamed;

import android.view.View;

public final class ItemClickHandler2 implements View.OnClickListener {
    public final NpcShopActivity npcShop;

    public ItemClickHandler2(NpcShopActivity npcShop) {
        this.npcShop = npcShop;
    }

    @Override
    public final void onClick(View view) {
        int quantity = 1;
        try {
            String value = this.npcShop.inputDialog.getInputText();
            // Text outside the int range also throws and falls back to one; zero or negative
            // numbers pass through.
            int parsed = Integer.parseInt(value);
            quantity = parsed;
        }
        catch (NumberFormatException e) {
            // not a number: keep the default quantity of one
        }
        int selectedSlot = this.npcShop.selectedIndex;
        NpcShopActivity shop = this.npcShop;
        shop.buyItem(selectedSlot, quantity);
    }
}
