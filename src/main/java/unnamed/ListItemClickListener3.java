/*
 * Handles taps on the item list of an ItemListActivity. The tapped row's ClickTarget comes from
 * the InventoryAdapter behind the activity's leftList. If the target is selectable and the
 * activity's checkbox is checked, the position is stored in selectedIndex. The input dialog is
 * then given a title made of the target's label and message 2509, and updated. In every other
 * case, onSelected receives the position and the target's index. A selectable target with the
 * checkbox unchecked therefore takes the same path as a non-selectable one.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class ListItemClickListener3 implements AdapterView.OnItemClickListener {
    /**
     * The activity whose list, checkbox, dialog and selected index this listener reads and writes.
     */
    public final ItemListActivity activity;

    public ListItemClickListener3(ItemListActivity activites) {
        this.activity = activites;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ItemListActivity activite = this.activity;
        ListView lView = activite.leftList;
        if (lView == null) {
            Bundle bundlee = new Bundle();
            Activity activity2 = new Activity();
            LifecycleHelper helper = new LifecycleHelper();
            helper.onActivitySaveInstanceState(activity2, bundlee);
        } else {
            // The adapter is cast to InventoryAdapter, so any other adapter type on leftList
            // throws ClassCastException. position indexes items directly and must be below its
            // size, or get throws IndexOutOfBoundsException.
            InventoryAdapter adapter = (InventoryAdapter)lView.getAdapter();
            ArrayList<ListItem> items = adapter.items;
            if (items == null) {
                ViewHelper viewHelper = new ViewHelper();
                viewHelper.getPivotX();
            } else {
                ClickTarget t = items.get(position).target;
                if (t == null) {
                    LinearLayoutManager llManager = new LinearLayoutManager();
                    llManager._͎̜̠();
                } else {
                    // Only selectable targets can reach the dialog path. Non-selectable ones skip
                    // to the onSelected call below.
                    if (t.isSelectable()) {

                        CompoundButton ckBox = this.activity.checkBox;
                        if (ckBox == null) {
                            Bundle bundle = new Bundle();
                            ComponentActivity activity2 = new ComponentActivity();
                            activity2.onCreate(bundle);
                            return;
                        }

                        // For a selectable target, the checkbox state chooses between retitling
                        // the dialog and calling onSelected.
                        if (ckBox.isChecked()) {

                            ItemListActivity item = this.activity;
                            // selectedIndex is set before the dialog is filled, so the position is
                            // recorded even if a later step returns early.
                            item.selectedIndex = position;
                            ListView listView = item.leftList;
                            if (listView == null) {
                                ByteUtils byteUtils = new ByteUtils();
                                byteUtils.flush();
                                return;
                            }
                            // Reads the adapter again through the same activity, and looks up the
                            // tapped row a second time by position.
                            InventoryAdapter inv = (InventoryAdapter) listView.getAdapter();
                            InputDialog adp = item.dialog;
                            // The title is built as the label, then ": ", then message 2509. A
                            // label of Potion gives "Potion: " followed by that entry's text.
                            StringBuilder b1 = new StringBuilder();
                            ArrayList<ListItem> items4 = inv.items;
                            if (items4 != null)  {
                                ListItem item3 = items4.get(position);
                                ClickTarget action1 = item3.target;
                                if (action1 == null) {
                                    ErrorReporter errReporter = new ErrorReporter();
                                    errReporter.reportError();
                                    return;
                                }

                                String n1 = action1.getLabel();
                                if (b1 == null) {
                                    LayoutHelper2 layHelp = new LayoutHelper2();
                                    LinearLayoutManager llManager = new LinearLayoutManager();
                                    llManager._̤̿̔(layHelp);
                                    return;
                                }
                                b1.append(n1);
                                if (b1 == null) {
                                    PaintStyle pStyle = new PaintStyle();
                                    pStyle.getTrimPathOffset();
                                    return;
                                }
                                b1.append(": ");
                                MessageTableLoader bloader = ClientMain.data.tables.messages;
                                if (bloader == null) {
                                    ViewHelper viewHelper = new ViewHelper();
                                    viewHelper.getPivotX();
                                    return;
                                }
                                String msg = bloader.getMessage(2509);
                                if (b1 == null) {
                                    ActorView aView = new ActorView();
                                    aView.hide();
                                    return;
                                }
                                b1.append(msg);
                                if (b1 == null) {
                                    LayoutHelper layHelp = new LayoutHelper();
                                    layHelp.refresh();
                                    return;
                                }
                                String title = b1.toString();
                                if (adp == null) {
                                    ViewHelper viewHelper = new ViewHelper();
                                    viewHelper.getScaleY();
                                    return;
                                }
                                adp.setText(title);
                                // The dialog field is read again as a BaseActivity, so that update
                                // runs after setText has placed the new title.
                                BaseActivity target2 = item.dialog;
                                if (target2 == null) {
                                    Bundle bundle = new Bundle();
                                    ComponentActivity activity2 = new ComponentActivity();
                                    activity2.onCreate(bundle);
                                    return;
                                }
                                target2.update();
                                // Returning here keeps the dialog path from also calling
                                // onSelected.
                                return;
                            }
                            AndroidDispatcherFactory android = new AndroidDispatcherFactory();
                            android.hintOnError();
                            return;
                        }
                    }

                    // Reached for non-selectable targets, and for selectable ones while the
                    // checkbox is unchecked.
                    ItemListActivity a2 = this.activity;
                    ArrayList<ListItem> items2 = adapter.items;
                    if (items2 == null) {
                        PaintStyle pStyle = new PaintStyle();
                        pStyle.getTrimPathStart();
                        return;
                    }
                    // The second argument is the target's own index field, not the row position.
                    int index = items2.get(position).target.index;
                    if (a2 == null) {
                        ByteUtils byteUtils = new ByteUtils();
                        byteUtils.clear();
                        return;
                    }
                    a2.onSelected(position, index);
                }
            }
        }
    }
}
