package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

/**
 * Per-item binding state.
 */
public final class ListItem {

    /** Item data holder. */
    public EntryWrapper entry;
    // For a quest row: the quest's texts and its objectives.
    public QuestInfo info;
    public SpriteEntry details;

    /** Current price shown in the UI. */
    public int price;

    public int rank;

    /** Cached bitmap for the item icon. */
    public Bitmap bitmap;

    /** Root view bound to this list item. */
    public RelativeLayout layout;

    /** Views updated by this class when bound. */
    public ImageView imageView;
    public TextView nameView;
    public TextView amountView;
    public TextView priceView;

    /** The item as a pick of the list: inventory index, amount, name (an amount is asked when more than one). */
    public final ClickTarget target = new ClickTarget();

    /** A quest's row (the quest window): its texts, its objectives and end time. */
    public ListItem(QuestInfo info, SpriteEntry details) {
        this.info = info;
        this.details = details;
    }

    public ListItem(EntryWrapper entry, int price, int rank) {
        this.entry = entry;
        this.price = price;
        this.rank = rank;
        target.index = entry.slot;
        target.count = entry.count;
        target.label = entry.getName();
        target.selectable = entry.count > 1;

        // Prepare the cache key
        String key = ClientMain.data.itemIconPath(entry.id, true, false);

        // Try the in-memory cache first
        GameHud sharedResource = ClientMain.activity.hud;
        Bitmap cachedBitmap = sharedResource.bitmapCache.get(key);

        if (cachedBitmap != null) {
            bitmap = cachedBitmap;
        } else {
            // Not in cache: show placeholder and enqueue a task to load it asynchronously
            bitmap = sharedResource.itemPlaceholder;

            ClientMain.spriteLoader.enqueue(new BitmapLoader2(this, key));
        }
    }

    /**
     * Bind this item to a view layout and refresh visual state.
     *
     * @param parent row root view
     * @param collapse both cases show the same amount text
     * @return the bound root view
     */
    // A tap on the row marks its item (or unmarks it) and shows it so.
    public final void activate() {
        entry.highlighted = !entry.highlighted;
        if (layout != null) {
            bind(layout, false);
        }
    }

    public final RelativeLayout bind(RelativeLayout parent, boolean collapse) {
        // Keep the row layout.
        this.layout = parent;

        // Find child views.
        nameView = (TextView) parent.findViewById(R.id.text_view_name);
        priceView = (TextView) layout.findViewById(R.id.text_view_price);
        amountView = (TextView) layout.findViewById(R.id.text_view_amount);
        imageView = (ImageView) layout.findViewById(R.id.image_view);

        // Fill values from the wrapped entry.
        nameView.setText(entry.getName());
        nameView.setTextColor(entry.getColor());

        if (!collapse) {
            amountView.setText(String.format(ClientMain.data.tables.messages.getMessage(183), entry.count));
        } else {
            amountView.setText(String.format(ClientMain.data.tables.messages.getMessage(183), entry.count));
        }

        priceView.setText(String.valueOf(LookupTables.newBuilder(" ")
                .append(ClientMain.data.tables.messages.getMessage(370)).append(CryptoUtil.format(price))
                .toString()));
        imageView.setImageBitmap(bitmap);


        if (entry == null) {
            nameView.setText(null);
            amountView.setText(null);
            priceView.setText(null);
            imageView.setImageBitmap(null);
        }
        return this.layout;
    }
}
