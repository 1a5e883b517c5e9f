/*
 * Extends the barter row holder with up to six required-item slots and a zeny cost line for an
 * exchange entry. The constructor looks up the purchased item's layout and name plus the six slot
 * layouts and the cost text by resource id. bind fills the base row, then shows and fills one slot
 * per entry of item.needs, hides the others, and writes the cost.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.arunafeltzro.andro.R;

public final class ExchangeItemViewHolder extends BarterItemViewHolder {
   public static final int DEFAULT_INDEX;
   /**
    * Fixed at six slots, so an item with more than six needs shows only the first six.
    */
   public RelativeLayout[] needLayouts = new RelativeLayout[6];
   public TextView needZeny;

   public ExchangeItemViewHolder(BarterListAdapter adapter, View view) {
      super(adapter, view);
      this.layout = (RelativeLayout)view.findViewById(R.id.exbarter_list_item_purchase_item);
      this.nameText = (TextView)view.findViewById(R.id.tv_exbarter_list_item_purchase_item_name);
      this.needLayouts[0] = (RelativeLayout)view.findViewById(R.id.exbarter_list_item_need_item_1);
      this.needLayouts[1] = (RelativeLayout)view.findViewById(R.id.exbarter_list_item_need_item_2);
      this.needLayouts[2] = (RelativeLayout)view.findViewById(R.id.exbarter_list_item_need_item_3);
      this.needLayouts[3] = (RelativeLayout)view.findViewById(R.id.exbarter_list_item_need_item_4);
      this.needLayouts[4] = (RelativeLayout)view.findViewById(R.id.exbarter_list_item_need_item_5);
      this.needLayouts[5] = (RelativeLayout)view.findViewById(R.id.exbarter_list_item_need_item_6);
      this.needZeny = (TextView)view.findViewById(R.id.tv_exbarter_list_item_need_zeny);
   }

   @Override
   public final void bind(BarterItem item) {
      super.bind(item);

      for(int i = 0; i < this.needLayouts.length; ++i) {
         if (i < item.needs.length) {
            View view = this.needLayouts[i];
            if (view == null) {
                new ViewHelper().getScaleY();
                return;
            }

            // 0 is View.VISIBLE; a slot hidden by an earlier bind is shown again here.
            view.setVisibility(0);
            RelativeLayout layout = this.needLayouts[i];
            int itemId = item.needs[i].key;
            // The needed amount is narrowed to a short, so counts above 32767 wrap, e.g. 40000
            // becomes -25536.
            short amount = (short) item.needs[i].value;
            int slotIndex = item.needs[i].flags;
            int flags = item.needs[i].resolved;
            if (this == null) {
                new ViewHelper().setTranslateY(Float.intBitsToFloat(-2));
                return;
            }

            this.bindSubItem(layout, itemId, slotIndex, amount);
            layout = this.needLayouts[i];
            // Each slot gets its own listener carrying this holder, its index i and the value 1.
            ItemClickListener listener = new ItemClickListener(this, i, 1);
            if (layout == null) {
                new PaintStyle().setStrokeColor(-2);
                return;
            }

            layout.setOnClickListener(listener);
         } else {
            View view = this.needLayouts[i];
            if (view == null) {
                Object key = new Object();
                new ObjectHolder<>().get(key);
                return;
            }

            // 8 is View.GONE: with two needs, slots 0 and 1 are shown and slots 2 to 5 collapse.
            view.setVisibility(8);
         }
      }

      TextView zenyView = this.needZeny;
      String text;
      // A positive cost shows as the number followed by " z", e.g. 1500 gives "1500 z"; a zero or
      // negative cost sets null text, which leaves the TextView empty.
      if (item.zeny > 0) {
         StringBuilder builder = new StringBuilder();
         int zeny = item.zeny;
         if (builder == null) {
             Bundle bundle = new Bundle();
             new ComponentActivity().onCreate(bundle);
             return;
         }

         builder.append(zeny);
         if (builder == null) {
            Intent intent = new Intent();
             new ComponentActivity().onActivityResult(-6, -8, intent);
            return;
         }

         builder.append(" z");
         if (builder == null) {
            new PacketData().flush();
            return;
         }

         text = builder.toString();
      } else {
         text = null;
         if (zenyView == null) {
             new PaintStyle().getTrimPathStart();
            return;
         }
      }

      zenyView.setText(text);
   }

   static {
      DEFAULT_INDEX = 0;
   }
}
