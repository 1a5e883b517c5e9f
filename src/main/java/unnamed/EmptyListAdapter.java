/*
 * A list adapter over the player's board pairs. The constructor wraps each pair in a LayoutViews
 * holder, and getView inflates a row showing the pair's first and second values in two text views.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.util.Objects;

public final class EmptyListAdapter extends BaseAdapter {
   public LayoutViews[] items;

   public EmptyListAdapter() {
      int count = ClientMain.player.board.pairs.size();
      // The array is sized once from the current pair count, so pairs added to the board later
      // appear only in a newly built adapter.
      this.items = new LayoutViews[count];

      for(int i = 0; i < ClientMain.player.board.pairs.size(); ++i) {
         this.items[i] = new LayoutViews(ClientMain.player.board.pairs.get(i));
      }

   }

   @Override
   public final int getCount() {
      return this.items.length;
   }

   @Override
   public final Object getItem(int position) {
      return this.items[position];
   }

   @Override
   public final long getItemId(int position) {
      // Ids are plain positions, so they identify a slot rather than a particular pair.
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      LayoutViews views = this.items[position];
      Objects.requireNonNull(views);
      // A new row is inflated on every call and convertView is ignored. The holder's view fields
      // are overwritten to point at the latest row.
      View inflated = LayoutInflater2.inflate(ClientMain.activity, R.layout.guild_expulsions_item);
      views.root = (RelativeLayout)inflated;
      views.nameView = (TextView)views.root.findViewById(R.id.textView1);
      views.reasonView = (TextView)views.root.findViewById(R.id.textView2);
      views.nameView.setText(views.info.first);
      views.reasonView.setText(views.info.second);
      return views.root;
   }
}
