/*
 * Holds one shop entry and fills a row layout for it. The constructor copies the entry and takes
 * the icon from the HUD bitmap cache, or uses a placeholder and starts an async load that gets
 * this holder. bind looks up the row's views, then sets the icon, name, name colour and amount,
 * enables or disables the row by stack count, and builds the price text from the from and to
 * values plus a currency suffix.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class ShopItemHolder {
    public EntryWrapper entry;
    public Bitmap icon;
    public ImageView iconView;
    public int kind;
    public TextView nameView;
    public int position;
    public RelativeLayout root;
    public TextView priceView;
    public TextView amountView;
    public int from;
    public int to;
    public int level;

    public ShopItemHolder(GameActivity gameActivity, EntryWrapper entryWrapper, int n, int n2, int n3, int n4, int n5) {
        this.kind = n5;
        // The entry is copied, so later changes to the caller's wrapper do not show in this row.
        EntryWrapper copy = this.entry = entryWrapper.copy();
        this.position = n;
        this.from = n2;
        this.to = n3;
        this.level = n4;
        // The same icon path is both the cache key and the key handed to the loader.
        String key = ClientMain.data.itemIconPath(copy.id, true, false);
        Bitmap bitmap = ClientMain.activity.hud.bitmapCache.get(key);
        if (bitmap != null) {
            this.icon = bitmap;
            return;
        }
        // The placeholder is shown until the async loader finishes; this holder is passed to the
        // loader along with the key.
        this.icon = ClientMain.activity.hud.itemPlaceholder;
        ClientMain.spriteLoader.loadAsync(new BitmapLoader(this, gameActivity, key));
    }

    public final void bind(RelativeLayout relativeLayout) {
        // The root is stored even when null, and a null root ends binding before any view is
        // touched.
        this.root = relativeLayout;
        if (relativeLayout == null) {
            return;
        }
        if (relativeLayout == null) {
            new ByteUtils().reset();
            return;
        }
        this.nameView = (TextView) relativeLayout.findViewById(R.id.text_view_name);
        View view = this.root;
        if (view == null) {
            new ViewHelper().setScaleY(7.0E-45f);
            return;
        }
        this.amountView = (TextView) view.findViewById(R.id.text_view_amount);
        View view1 = this.root;
        if (view1 == null) {
            new EquipItemPacket().clear();
            return;
        }
        this.priceView = (TextView) view1.findViewById(R.id.text_view_price);
        View view2 = this.root;
        if (view2 == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityResumed(activity);
            return;
        }
        ImageView imageView = (ImageView) view2.findViewById(R.id.image_view);
        this.iconView = imageView;
        Bitmap bitmap = this.icon;
        if (imageView == null) {
            new ViewHelper().getGroupName();
            return;
        }
        imageView.setImageBitmap(bitmap);
        TextView nameText = this.nameView;
        EntryWrapper entryWrapper = this.entry;
        if (entryWrapper == null) {
            RecyclerScrollListener recyclerScrollListener = new RecyclerScrollListener();
            new LinearLayoutManager()._̧̞͝(recyclerScrollListener);
            return;
        }
        String name = entryWrapper.getName();
        if (nameText == null) {
            new StateHelper().update();
            return;
        }
        nameText.setText(name);
        TextView nameColorText = this.nameView;
        EntryWrapper colorEntry = this.entry;
        if (colorEntry == null) {
            new ViewHelper().setPivotX(Float.intBitsToFloat(-3));
            return;
        }
        int color = colorEntry.getColor();
        if (nameColorText == null) {
            new AndroidDispatcherFactory().hintOnError();
            return;
        }
        nameColorText.setTextColor(color);
        TextView amountText = this.amountView;
        // The amount text is set before the count checks below, so it is written even when the
        // amount view ends up hidden.
        String amount = String.valueOf(this.entry.count);
        if (amountText == null) {
            new AndroidDispatcherFactory().hintOnError();
            return;
        }
        amountText.setText(amount);
        int count = this.entry.count;
        // 0 is View.VISIBLE and 4 is View.INVISIBLE; a positive count keeps the amount visible.
        int visibility = 0;
        block: {
            View target;
            if (count > 0) {
                target = this.amountView;
            } else {
                // Zero disables root, icon and name and skips the re-enable path, leaving the
                // amount view's visibility unchanged.
                if (count >= 0) {
                    // An empty stack disables the whole item
                    if (count == 0) {
                        View rootView = this.root;
                        if (rootView == null) {
                            new AndroidDispatcherFactory().hintOnError();
                            return;
                        }
                        rootView.setEnabled(false);
                        View icon = this.iconView;
                        if (icon == null) {
                            Activity activity = new Activity();
                            new ActivityCallbacks().onActivityPaused(activity);
                            return;
                        }
                        icon.setEnabled(false);
                        TextView nameLabel = this.nameView;
                        if (nameLabel == null) {
                            int[] state = new int[6];
                            new LayoutHelper().onStateChange(state);
                            return;
                        }
                        nameLabel.setEnabled(false);
                    }
                    break block;
                }
                // A negative count hides the amount but keeps the item enabled.
                target = this.amountView;
                visibility = 4;
                if (target == null) {
                    new PaintStyle().setFillColor(0);
                    return;
                }
            }
            target.setVisibility(visibility);
            View rootView = this.root;
            if (rootView == null) {
                new ViewHelper().getPivotX();
                return;
            }
            // Both positive and negative counts re-enable the views, undoing a disable left from
            // an earlier bind of a reused layout.
            rootView.setEnabled(true);
            View icon = this.iconView;
            if (icon == null) {
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivityPostStarted(activity);
                return;
            }
            icon.setEnabled(true);
            TextView nameLabel = this.nameView;
            if (nameLabel == null) {
                new ViewHelper().setScaleY(Float.intBitsToFloat(-6));
                return;
            }
            nameLabel.setEnabled(true);
        }
        // Kind 4 prices in CP, every other kind in Z.
        String suffix = this.kind == 4 ? "CP" : "Z";
        TextView priceText;
        StringBuilder builder;
        int value;
        // Equal from and to give one value; otherwise the text is toName(from) + " -> " +
        // toName(to), so from 100 to 150 with kind 0 shows both formatted values joined by an
        // arrow, then " Z".
        if (this.from == this.to) {
            priceText = this.priceView;
            builder = new StringBuilder();
            value = this.from;
        } else {
            priceText = this.priceView;
            builder = new StringBuilder();
            String fromText = CryptoUtil.toName(this.from);
            if (builder == null) {
                new ViewHelper().setScaleX(1.0E-44f);
                return;
            }
            builder.append(fromText);
            if (builder == null) {
                new ActorView().setLevel(-8);
                return;
            }
            builder.append(" -> ");
            value = this.to;
        }
        String valueText = CryptoUtil.toName(value);
        if (builder == null) {
            new PacketData().clear();
            return;
        }
        builder.append(valueText);
        if (builder == null) {
            new LinearLayoutManager()._͎̜̠();
            return;
        }
        builder.append(" ");
        if (builder == null) {
            new AndroidDispatcherFactory().getLoadPriority();
            return;
        }
        builder.append(suffix);
        if (builder == null) {
            new ShortPair().clear();
            return;
        }
        String price = builder.toString();
        if (priceText == null) {
            new Container().close();
            return;
        }
        priceText.setText(price);
    }
}
