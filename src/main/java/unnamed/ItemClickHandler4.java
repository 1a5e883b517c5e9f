/*
 * Item-click listener that finds the clicked row through a ListHolder and calls activate on the
 * ListItem found there.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ItemClickHandler4 implements AdapterView.OnItemClickListener {

   public ItemClickHandler4(ListHolder holder) {
      super();
      this.listHolder = holder;
   }

   public final ListHolder listHolder;

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Reads the holder's adapter view instead of the parent argument, so the position is
      // resolved against the view the holder currently holds; the item must be a ListItem or the
      // cast throws.
      AdapterView adapterView = this.listHolder.adapterView;
      if(adapterView == null) {
         ListState state = new ListState();
         new LinearLayoutManager()._̳͎͟(state);
         return;
      } else {
         ListItem item = (ListItem)adapterView.getItemAtPosition(position);
         if(item == null) {
            Activity activity = new Activity();
            new LifecycleCallbacks().onActivityPostResumed(activity);
            return;
         } else {
            item.activate();
         }
      }
   }
}
