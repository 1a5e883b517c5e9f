package unnamed;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The two-list item window (shop buy/sell lists and the ranking list): the lists, the running zeny
 * total and balance, the selection, and the header labels, built in code on the game activity.
 */
public final class ItemListActivity {
    public final LinearLayout root;
    public final TextView titleView, nameView, countView, scoreView, zenyLabel, zenyAfterLabel;
    public final ListView listView, listView5, listView6, leftList, rightList, itemList, sellList;
    public final CheckBox checkBox;
    public InputDialog dialog;
    public int total, balance;
    public int selectedIndex = -1, selectedRow, selectedColumn, selectedCount;
    public String itemTitle;
    public int itemType;
    public int code, id, points;

    public ItemListActivity() {
        GameActivity activity = ClientMain.activity;
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        nameView = new TextView(activity);
        countView = new TextView(activity);
        scoreView = new TextView(activity);
        zenyLabel = new TextView(activity);
        zenyAfterLabel = new TextView(activity);
        checkBox = new CheckBox(activity);
        listView = new ListView(activity);
        listView5 = new ListView(activity);
        listView6 = new ListView(activity);
        leftList = listView5;
        rightList = listView6;
        itemList = listView5;
        sellList = listView6;
        root.addView(titleView);
        LinearLayout header = new LinearLayout(activity);
        header.addView(nameView);
        header.addView(countView);
        header.addView(scoreView);
        root.addView(header);
        root.addView(listView);
        root.addView(listView5);
        root.addView(listView6);
        root.addView(zenyLabel);
        root.addView(zenyAfterLabel);
        root.addView(checkBox);
    }

    // Empties the lists and the totals.
    public final void clear() {
        listView.setAdapter(null);
        listView5.setAdapter(null);
        listView6.setAdapter(null);
        total = 0;
        balance = 0;
        selectedIndex = -1;
    }

    public final void onSelected(int position, int index) {
        selectedIndex = position;
        selectedRow = index;
    }

    /** Shows the zeny the player would have after the deal. */
    public final void setZeny(int zeny) {
        zenyAfterLabel.setText(NumberFormatter.format(zeny) + " Z");
    }

    public final void refreshViews() {
        zenyLabel.setText(NumberFormatter.format(total));
    }

    public final void refresh() {
        refreshViews();
        root.requestLayout();
    }
}
