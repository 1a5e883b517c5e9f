package unnamed;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

/** The equipment window (layout equip; HUD equip button, game menu EQUIP): a list of items and an item's details, one shown at a time. */
public final class EquipmentScreen extends BaseActivity {
    public View listView;
    public View detailView;
    public TextView titleView;
    public boolean listVisible = true;

    public EquipmentScreen() {
        super(R.layout.equip);
        listView = rootView.findViewById(R.id.gridView1);
        detailView = rootView.findViewById(R.id.imageView1);
        titleView = rootView.findViewById(R.id.textView1);
    }

    // Shows the list or the details, whichever listVisible says.
    @Override
    public final void refresh() {
        listView.setVisibility(listVisible ? View.VISIBLE : View.INVISIBLE);
        detailView.setVisibility(listVisible ? View.INVISIBLE : View.VISIBLE);
    }

    // The list shows the worn items as they are now.
    public final void showWorn() {
        WornItemsAdapter worn = new WornItemsAdapter();
        ((GridView) listView).setAdapter(worn);
        ((GridView) listView).setOnItemClickListener(worn);
    }

    // The player as the character list draws them.
    @Override
    public final void onShown() {
        ((ImageView) detailView).setImageBitmap(ClientMain.spriteLoader.loadSprite(ClientMain.player.selectedCharacter, 0));
        showWorn();
    }

    @Override
    public final void onHidden() {
    }
}
