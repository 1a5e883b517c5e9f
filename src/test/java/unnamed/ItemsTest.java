package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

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
    /** The HUD's inventory button, clicked as the map shows, opens the inventory window; its pages, swiped to, list what the stand-in sent, by kind. */
    @Test
    public void inventoryButtonListsTheItemsCarried() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.click(R.id.imageview_inventory);
            InventoryFragment window = steps.activity.hud.inventory;
            assertTrue(window.rootView.isShown());
            steps.await("the inventory shown", () -> rows(window.pages.get(0).gridView).equals(List.of("Mint Tonic 3", "Moth Card 1")));
            swipeTo(steps, 1);
            assertEquals(List.of("Reed Sabre [3] 1", "Bark Vest [1] 1"), rows(window.pages.get(1).gridView));
            swipeTo(steps, 2);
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
            tap(grid, 0);
            steps.await("the count drops", () -> rows(steps.activity.hud.inventory.pages.get(0).gridView).contains("Mint Tonic 2"));
            assertEquals(3, steps.server.last(0xA7).getShort(0));
        } finally {
            steps.close();
        }
    }

    /** A long press on the ore offers its actions; View opens the description window with the item table's text (and no empty picture). */
    @Test
    public void itemViewedShowsItsDescription() throws Exception {
        MapSteps steps = toInventory();
        try {
            swipeTo(steps, 2);
            GridView grid = steps.activity.hud.inventory.pages.get(2).gridView;
            assertTrue(grid.getChildAt(0).performLongClick());
            AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("View", menu.getListView().getAdapter().getItem(menu.getListView().getCount() - 1));
            shadowOf(menu).clickOnItem(menu.getListView().getCount() - 1);
            steps.idle();
            View window = steps.activity.hud.dispatcher.rootView;
            assertTrue(window.isShown());
            assertEquals("Iron Ore", ((TextView) window.findViewById(R.id.textView1)).getText().toString());
            assertEquals("A lump of grey ore.\nUsed to refine weapons.", ((TextView) window.findViewById(R.id.textView2)).getText().toString());
            assertTrue("no picture that nothing fills", pictures(window).isEmpty());
        } finally {
            steps.close();
        }
    }

    /**
     * The sabre tapped in the equipment page is worn (0xA9, 0x0999); the HUD's equip button opens the equipment window
     * over the map, drawn with the player, and it lists the sabre; tapped there it comes off (0xAB, 0x08D1); its X closes it.
     */
    @Test
    public void itemEquippedAndTakenOff() throws Exception {
        MapSteps steps = toInventory();
        try {
            swipeTo(steps, 1);
            GridView page = steps.activity.hud.inventory.pages.get(1).gridView;
            tap(page, 0);
            steps.await("the sabre worn", () -> ChatTest.log(steps).contains("Reed Sabre [3] (equipped)"));
            assertEquals(4, steps.server.last(0xA9).getShort(0));
            steps.click(R.id.imageview_equip);
            EquipmentScreen window = steps.activity.hud.equipmentPanel;
            ViewGroup layer = steps.view(R.id.RelativeLayout1);
            assertSame(window.rootView, layer.getChildAt(layer.getChildCount() - 1));
            assertTrue(window.rootView.isShown());
            assertTrue(((ImageView) window.detailView).getDrawable() instanceof BitmapDrawable);
            GridView worn = (GridView) window.listView;
            assertEquals(List.of("Reed Sabre [3] 1"), rows(worn));
            tap(worn, 0);
            steps.await("the sabre off", () -> worn.getAdapter().getCount() == 0);
            assertEquals(4, steps.server.last(0xAB).getShort(0));
            steps.click(window.rootView.findViewById(R.id.button6));
            assertNull(window.rootView.getParent());
            assertFalse(ClientMain.instance.navigator.backStack.contains(window));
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

    /** The inventory window's pages swiped to the left until the one of that index shows. */
    static void swipeTo(MapSteps steps, int index) {
        ViewPager pager = steps.activity.hud.inventory.rootView.findViewById(R.id.viewpager);
        for (int i = 0; i < 3 && pager.getCurrentItem() < index; i++) {
            long now = SystemClock.uptimeMillis();
            float y = pager.getHeight() / 2f, from = pager.getWidth() * 0.8f, to = pager.getWidth() * 0.2f;
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, to, y, 0));
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, to, y, 0));
            steps.idle();
        }
        assertEquals(index, pager.getCurrentItem());
    }

    /** A tap on the row of that position as the list shows it. */
    static List<ImageView> pictures(View view) {
        List<ImageView> found = new ArrayList<>();
        if (view instanceof ImageView) {
            found.add((ImageView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(pictures(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    static void tap(AbsListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue("row " + position + " shows", row != null && row.isShown());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** The rows a page's grid shows: name and amount. */
    private static List<String> rows(GridView grid) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.text_view_name)).getText() + " " + ((TextView) row.findViewById(R.id.text_view_amount)).getText());
        }
        return rows;
    }
}
