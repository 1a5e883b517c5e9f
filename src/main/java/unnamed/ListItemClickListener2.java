/*
 * Handles a tap on a row of an ItemListActivity's right-hand list by moving that row's item count
 * back onto the left-hand row with the same item id. When the count is positive it updates the
 * activity's running total and balance, rewrites the zeny label, sets the new zeny figure and
 * refreshes the views. It then merges the count into the left entry and removes the right row.
 * Afterwards both lists get fresh InventoryAdapters so their views rebuild from the changed lists,
 * even when no left row matched.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

public final class ListItemClickListener2 implements AdapterView.OnItemClickListener {

  public final ItemListActivity itemList;

  public ListItemClickListener2(ItemListActivity itemList) {
    this.itemList = itemList;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    var itemList = this.itemList;
    var leftList = itemList.leftList;
    if (leftList == null) {
      var activity = new Activity();
      new ActivityCallbacks2().onActivityPostStarted(activity);
      return;
    }
    var leftAdapter = (InventoryAdapter) leftList.getAdapter();
    var rightList = itemList.rightList;
    if (rightList == null) {
      var activity = new Activity();
      new ActivityCallbacks2().onActivityPostStarted(activity);
      return;
    }
    var rightAdapter = (InventoryAdapter) rightList.getAdapter();
    var rightItems = rightAdapter.items;
    if (rightItems == null) {
      new FilterHelper().setActive(true);
      return;
    }
    var item = rightItems.get(position);
    // A negative count stops here, before any list or money state changes.
    if (item.entry.count < 0) {
      return;
    }
    var leftItems = leftAdapter.items;
    // Falls back to an empty list when the right adapter has none. Otherwise this is the adapter's
    // own list, so the removal below shrinks that same list.
    var rightItemsSafe = new ArrayList<ListItem>();
    var rightItemsSafe1 = rightAdapter.items;
    if (rightItemsSafe1 != null) {
      rightItemsSafe = rightItemsSafe1;
    }
    if (leftItems == null) {
      var object = new Object();
      new ObjectHolder<>().store(object);
      return;
    }
    // Merge the clicked right-hand entry into the matching left-hand entry
    for (var i = 0; i < leftItems.size(); i = i + 1) {
      var itemId = item.entry.id;
      if (leftItems == null) {
        new ErrorReporter().report();
        return;
      }
      // Only the first left row with the clicked item's id is merged, and the break below ends the
      // search there. A count of zero matches but changes nothing.
      if (itemId == leftItems.get(i).entry.id) {
        var amount = item.entry.count;
        if (amount > 0) {
          // total takes in the old balance before balance is cut by amount times price. For
          // example total 1000, balance 200 and 3 units at price 50 give total 1200 and balance
          // 50.
          var total = itemList.total;
          var balance = itemList.balance;
          itemList.total = total + balance;
          itemList.balance = balance - amount * item.price;
          TextView zenyLabel = itemList.zenyLabel;
          var builder = new StringBuilder();
          var messages = ClientMain.data.tables.messages;
          if (messages == null) {
            new ViewHelper().getScaleX();
            return;
          }
          // The label is message 1857, a space, the formatted total and " Z".
          var label = messages.getString(1857);
          if (builder == null) {
            new ByteUtils().reset();
            return;
          }
          builder.append(label);
          if (builder == null) {
            new VectorPathHelper().getTrimPathOffset();
            return;
          }
          builder.append(" ");
          var formatted = NumberFormatter.format(itemList.total);
          if (builder == null) {
            new FilterHelper().setActive(true);
            return;
          }
          builder.append(formatted);
          if (builder == null) {
            new WrappedDrawable().mutate();
            return;
          }
          builder.append(" Z");
          if (builder == null) {
            var bytes = new byte[5];
            new ByteHelper().fill(bytes);
            return;
          }
          var text = builder.toString();
          if (zenyLabel == null) {
            var b = new Bundle();
            new BundleHandler().onCreate(b);
            return;
          }
          zenyLabel.setText(text);
          // The zeny passed on is the player's current zeny plus the new balance; for example 5000
          // with a balance of -300 gives 4700.
          var zeny = ClientMain.player.zeny + itemList.balance;
          if (itemList == null) {
            var activity = new Activity();
            new ActivityCallbacks2().onActivityResumed(activity);
            return;
          }
          itemList.setZeny(zeny);
          if (itemList == null) {
            new StateTracker().update();
            return;
          }
          itemList.refreshViews();
          var leftItemsForAmount = leftAdapter.items;
          if (leftItemsForAmount == null) {
            new LinearLayoutManager()._͎̜̠();
            return;
          }
          // The left row gains the whole right-hand count, and then the clicked row is removed
          // from the right list.
          leftItemsForAmount.get(i).entry.count += item.entry.count;
          if (rightItemsSafe == null) {
            var b = new Bundle();
            new ComponentActivity().onCreate(b);
            return;
          }
          rightItemsSafe.remove(position);
          var leftItemsForLayout = leftAdapter.items;
          if (leftItemsForLayout == null) {
            new VectorPathHelper().setTrimPathEnd(Float.intBitsToFloat(0xfffffffb));
            return;
          }
          RelativeLayout layout = leftItemsForLayout.get(i).layout;
          if (leftItems == null) {
            var object = new Object();
            new ObjectHolder<>().add(object);
            return;
          }
          var leftAmount = leftItems.get(i).entry.count;
          if (item == null) {
            var helper = new LayoutHelper2();
            new LinearLayoutManager()._̧̞͝(helper);
            return;
          }
          // The clicked item is bound into the left row's layout, with the flag true, before the
          // loop stops.
          item.bind(layout, true);
          break;
        }
      }
    }
    var rightListView = itemList.rightList;
    // Both lists get new adapters over the current item lists, so changed or removed rows appear
    // without relying on the old adapters.
    var newRightAdapter = new InventoryAdapter(rightItemsSafe);
    if (rightListView == null) {
      var b = new Bundle();
      new BundleHandler().onSaveInstanceState(b);
      return;
    }
    rightListView.setAdapter(newRightAdapter);
    var leftListView = itemList.leftList;
    var newLeftAdapter = new InventoryAdapter(leftAdapter.items);
    if (leftListView == null) {
      new ErrorHandler().handle(-1, -5);
      return;
    }
    leftListView.setAdapter(newLeftAdapter);
  }
}
