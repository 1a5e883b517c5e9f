package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

/** The item creation window: the item picked (MessageBinder) over the materials it may take (PageListPacket.fill). */
public final class ItemPanel extends BaseActivity {
    public TextView nameView = rootView.findViewById(R.id.text_view_name);
    public ImageView iconView = rootView.findViewById(R.id.image_view);
    public TextView valueView = rootView.findViewById(R.id.text_view_price);
    public TextView messageView;
    public int typeId;
    /** Told when the window closes (onDone). */
    public MessageCallback callback;

    public ItemPanel() {
        super(R.layout.material_select);
        ClientMain.activity.hud.listHolder.view = rootView.findViewById(R.id.listView1);
    }

    public final void show(MessageCallback callback) {
        this.callback = callback;
        show();
    }

    public final void clear() {
        nameView.setText(null);
        iconView.setImageBitmap(null);
        valueView.setText(null);
        typeId = 0;
    }

    @Override
    public final void onShown() {
        centerView();
    }

    @Override
    public final void onHidden() {
        MessageCallback done = callback;
        callback = null;
        if (done != null) {
            done.onDone();
        }
    }
}
