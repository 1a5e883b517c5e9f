package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.arunafeltzro.andro.R;

import java.util.ArrayList;

/** The inventory window of the HUD (made at startup step 4): the entries it lists. */
public final class InventoryFragment extends BaseActivity {
    public final ArrayList<EntryWrapper> entries = new ArrayList<>();

    /** One grid per item kind (1..3) and the cart's (InventoryCartPager, 4), shown in the window's pager; their lists are built again on show. */
    public final ArrayList<InventoryPage> pages = new ArrayList<>();

    public InventoryFragment() {
        super(R.layout.inventory2);
        for (int kind : ArrayFactory.values(3)) {
            pages.add(new InventoryPage(kind));
        }
        ViewPager pager = rootView.findViewById(R.id.viewpager);
        if (pager != null) {
            pager.setAdapter(new InventoryPagerAdapter(pages));
        }
    }

    /** Shows the page of that item kind (2: the equipment, for the refine window; 4: the cart, for the own shop) with the items as they are now. */
    public final void setState(int mode) {
        ViewPager pager = rootView.findViewById(R.id.viewpager);
        if (pager != null) {
            pager.setCurrentItem(mode - 1);
        }
        refresh();
    }

    /** The page of that item kind (4: the cart's, made at the first showing), null before it is made. */
    public final InventoryPage getPage(int kind) {
        for (InventoryPage page : pages) {
            if (page.mode == kind) {
                return page;
            }
        }
        return null;
    }

    public final void add(EntryWrapper entry) {
        entries.add(entry);
    }

    @Override
    public final void onShown() {
        // The cart's page is made once the player is known (its title reads the player's item counts and weight).
        if (pages.size() == 3 && ClientMain.player != null) {
            pages.add(new InventoryCartPager());
            ViewPager pager = rootView.findViewById(R.id.viewpager);
            if (pager != null) {
                pager.setAdapter(new InventoryPagerAdapter(pages));
            }
        }
        for (InventoryPage page : pages) {
            page.gridView.setAdapter(new InventoryAdapter2(page.mode));
            page.refresh();
        }
    }

    @Override
    public final void onHidden() {
    }
}
