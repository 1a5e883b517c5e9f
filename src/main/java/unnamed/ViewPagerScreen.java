/*
 * Shows a view pager of list pages, one per type from ArrayFactory.range(3), with a relay listener
 * attached. onShown sends one request packet; onHidden finds the type of the pager's current page
 * and loadPage requests its contents once. The setItems overloads group items by type into an
 * adapter per page and mark those pages loaded, so loadPage skips them. getPage maps a type to its
 * page by position, so types start at 1.
 */
package unnamed;

import android.app.Activity;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.arunafeltzro.andro.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class ViewPagerScreen extends BaseActivity {
   public final void setItems(ArrayList<ItemData> items) {
      for(int type : ArrayFactory.range(3)) {
         ArrayList wrappers = new ArrayList<>();
         if(items == null) {
            Activity activity = new Activity();
            new ActivityWatcher().onActivityStarted(activity);
            return;
         }
         for(ItemData item : items) {
            if(item.itemType != type) {
               continue;
            }
            ItemWrapper wrapper = new ItemWrapper(item);
            if(wrappers == null) {
               new VectorImage().getRootAlpha();
               return;
            }
            wrappers.add(wrapper);
         }
         PageHolder page = this.getPage(type);
         if(wrappers == null) {
            new VectorGroup().setScaleY(Float.intBitsToFloat(0xfffffff8));
            return;
         }
         // A type with no items leaves its page, loaded flag and any current adapter unchanged.
         if(wrappers.size() > 0) {
            page.loaded = true;
            if(wrappers == null) {
               new Attachment().detach();
               return;
            }
            ItemWrapper[] array = new ItemWrapper[wrappers.size()];
            ListView listView = page.listView;
            if(wrappers == null) {
               new StackDrawable().jumpToCurrentState();
               return;
            }
            // toArray fills the presized array in list order, so the adapter keeps the items'
            // order.
            ItemAdapter adapter = new ItemAdapter((ItemWrapper[])wrappers.toArray(array));
            if(listView == null) {
               new VectorPath().setStrokeAlpha(Float.intBitsToFloat(0xfffffffb));
               return;
            }
            listView.setAdapter(adapter);
         }
      }
   }

   /** The mail headers (0x09F0, 0x0AC2, 0x09FE): each page whose type has mails lists them. */
   public final void setItems(List<ItemRecord> mails) {
      for(int type : ArrayFactory.values(3)) {
         ArrayList<ItemRow> rows = new ArrayList<>();
         // A null list throws here, while the ArrayList overload returns early.
         for(ItemRecord mail : mails) {
            if(mail.slot == type) {
               ItemRow row = new ItemRow();
               row.item = mail;
               rows.add(row);
            }
         }
         PageHolder page = this.getPage(type);
         if(rows.size() > 0) {
            page.loaded = true;
            ItemListAdapter adapter = new ItemListAdapter();
            adapter.items = rows.toArray(new ItemRow[0]);
            if(page.listView != null) {
               page.listView.setAdapter(adapter);
            }
         }
      }
   }

   public ViewPagerScreen() {
      super(R.layout.rodex);
      LinkedList<PageHolder> pages = new LinkedList<>();
      for(int type : ArrayFactory.range(3)) {
         pages.add(new PageHolder(type));
      }
      // getPage reads the pages back from this adapter.
      this.pager.setAdapter(new PageListAdapter(pages));
      ViewPager viewPager = this.pager;
      ActionRelay listener = new ActionRelay(this);
      // The listener list is created on first need, so listeners already in it are kept.
      if(viewPager._ͧ̀̅ == null) {
         viewPager._ͧ̀̅ = new ArrayList<>();
      }
      viewPager._ͧ̀̅.add(listener);
   }

   @Override
   public final void onHidden() {
      int[] types = ArrayFactory.range(3);
      ViewPager viewPager = this.pager;
      if(viewPager == null) {
         Activity activity = new Activity();
         new ActivityWatcher().onActivityStarted(activity);
         return;
      }
      // Uses the same range as the constructor, so pager position 0 maps to the first page's type.
      int type = types[viewPager.getCurrentItem()];
      if(this == null) {
         new Scheduler().resume();
         return;
      }
      this.loadPage(type);
   }

   @Override
   public final void onShown() {
      ConnectionThread connection = ClientMain.connection;
      OutgoingPacket2 packet = new OutgoingPacket2(11);
      if(connection == null) {
         new Selector().select(0);
         return;
      }
      connection.send(packet);
   }

   public final void loadPage(int type) {
      PageHolder page = this.getPage(type);
      // The flag is set only after sending, so with no connection a later call retries; once set,
      // the page is not requested again.
      if(!page.loaded) {
         ConnectionThread connection = ClientMain.connection;
         OutgoingPacket2 packet = new OutgoingPacket2(type, 0L, 12);
         if(connection == null) {
            new VectorPath().setTrimPathEnd(Float.intBitsToFloat(0xfffffffe));
            return;
         }
         connection.send(packet);
         page.loaded = true;
      }
   }

   public final PageHolder getPage(int type) {
      // The cast expects the PageListAdapter set in the constructor.
      LinkedList<PageHolder> pages = ((PageListAdapter)this.pager.getAdapter()).pages;
      // Type 0 throws NullPointerException; a type past the last page fails in LinkedList.get.
      if(type == 0) {
         throw null;
      }
      // Page types start at 1.
      return (PageHolder)pages.get(type - 1);
   }

   /**
    * This initializer runs after the superclass constructor, which must have set rootView by then.
    */
   public ViewPager pager = (ViewPager)this.rootView.findViewById(R.id.viewpager);
}
