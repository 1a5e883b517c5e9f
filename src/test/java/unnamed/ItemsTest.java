package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class ItemsTest {
    /** The HUD's inventory button, clicked as the map shows, opens the inventory window; its pages list what the stand-in sent, by kind. */
    @Test
    public void inventoryButtonListsTheItemsCarried() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.click(R.id.imageview_inventory);
            InventoryFragment window = steps.activity.hud.inventory;
            assertTrue(window.rootView.isShown());
            steps.await("the inventory shown", () -> rows(window.pages.get(0).gridView).equals(List.of("Mint Tonic 3", "Moth Card 1")));
            assertEquals(List.of("Reed Sabre [3] 1", "Bark Vest [1] 1"), rows(window.pages.get(1).gridView));
            assertEquals(List.of("Iron Ore 5"), rows(window.pages.get(2).gridView));
        } finally {
            steps.close();
        }
    }

    /** A tonic tapped in the inventory's first page is used (0xA7 with its index); the stand-in's answer (0xA8) drops the count shown. */
    @Test
    public void itemTappedIsUsedAndItsCountDrops() throws Exception {
        MapSteps steps = toInventory();
        try {
            GridView grid = steps.activity.hud.inventory.pages.get(0).gridView;
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, grid.getAdapter().getItemId(0));
            steps.await("the count drops", () -> rows(steps.activity.hud.inventory.pages.get(0).gridView).contains("Mint Tonic 2"));
            assertEquals(3, steps.server.last(0xA7).getShort(0));
        } finally {
            steps.close();
        }
    }

    /** A long press on the ore offers its actions; View opens the description window with the item table's text. */
    @Test
    public void itemViewedShowsItsDescription() throws Exception {
        MapSteps steps = toInventory();
        try {
            GridView grid = steps.activity.hud.inventory.pages.get(2).gridView;
            grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
            AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("View", menu.getListView().getAdapter().getItem(menu.getListView().getCount() - 1));
            shadowOf(menu).clickOnItem(menu.getListView().getCount() - 1);
            steps.idle();
            View window = steps.activity.hud.dispatcher.rootView;
            assertTrue(window.isShown());
            assertEquals("Iron Ore", ((TextView) window.findViewById(R.id.textView1)).getText().toString());
            assertEquals("A lump of grey ore.\nUsed to refine weapons.", ((TextView) window.findViewById(R.id.textView2)).getText().toString());
        } finally {
            steps.close();
        }
    }

    /** The sabre tapped in the equipment page is worn (0xA9, 0x0999) and the equipment window lists it; tapped there it comes off (0xAB, 0x08D1). */
    @Test
    public void itemEquippedAndTakenOff() throws Exception {
        MapSteps steps = toInventory();
        try {
            GridView page = steps.activity.hud.inventory.pages.get(1).gridView;
            page.performItemClick(page.getAdapter().getView(0, null, page), 0, page.getAdapter().getItemId(0));
            steps.click(R.id.imageview_equip);
            GridView worn = (GridView) steps.activity.hud.equipmentPanel.listView;
            steps.await("the sabre worn", () -> rows(worn).equals(List.of("Reed Sabre [3] 1")));
            assertTrue(ChatTest.log(steps).contains("Reed Sabre [3] (equipped)"));
            assertEquals(4, steps.server.last(0xA9).getShort(0));
            worn.performItemClick(worn.getAdapter().getView(0, null, worn), 0, worn.getAdapter().getItemId(0));
            steps.await("the sabre off", () -> worn.getAdapter().getCount() == 0);
            assertEquals(4, steps.server.last(0xAB).getShort(0));
        } finally {
            steps.close();
        }
    }

    /** On the map with the inventory the stand-in sent (0x02E9) arrived, the inventory button clicked. */
    private static MapSteps toInventory() throws Exception {
        MapSteps steps = MapSteps.toMap();
        steps.await("the inventory", () -> ClientMain.player.entries.size() == 5);
        steps.click(R.id.imageview_inventory);
        return steps;
    }

    /** The rows a page's grid shows: name and amount. */
    private static List<String> rows(GridView grid) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            rows.add(((TextView) row.findViewById(R.id.text_view_name)).getText() + " " + ((TextView) row.findViewById(R.id.text_view_amount)).getText());
        }
        return rows;
    }
}
