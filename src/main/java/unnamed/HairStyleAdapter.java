/*
 * Feeds a RecyclerView with hair-style choices: every row inflates the item layout, takes the
 * style's background, and shows the thumbnail chosen by variant. Each row also gets a
 * HairClickListener that carries the adapter, the style, the holder, the position and that same
 * variant. Row size and thumbnail size are scale times the pixel sizes of two bitmaps held by the
 * fragment, so both bitmaps must be loaded before rows are bound. A row's selected state is read
 * from the style's selected flag only while binding, so a changed flag shows once the row is bound
 * again.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

import java.util.ArrayList;

public final class HairStyleAdapter extends RecyclerAdapter {
    /**
     * Holds the bitmaps btHairStyleNormal and hairStyle01, whose pixel sizes set the row size and
     * the thumbnail size.
     */
    public final CharacterSelectFragment fragment;
    /**
     * Styles in row order; the item count is its size, and position i binds element i.
     */
    public ArrayList<HairStyle> hairStyles;
    public LayoutInflater inflater;
    public ImageView preview;
    /**
     * Whole-number multiplier on bitmap pixel sizes: scale 2 with a 40 by 30 bitmap gives an 80 by
     * 60 view.
     */
    public int scale;
    /**
     * Chooses thumb0 to thumb3 and is handed to each click listener. With any other value, or with
     * a null thumbnail, neither image nor listener is set, though sizing and selection still run.
     */
    public int variant;

    @Override // unnamed.RecyclerAdapter
    public final int getItemCount() {
        ArrayList<HairStyle> arrayListList = this.hairStyles;
        if (arrayListList == null) {
            new ByteUtils().reset();
            return 2;
        }
        return arrayListList.size();
    }

    @Override // unnamed.RecyclerAdapter
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against the parent so the item gets layout params from it, but with
        // attachToRoot false because RecyclerView attaches the view itself.
        return new StyleViewHolder(this.inflater.inflate(R.layout.char_create_hair_item, viewGroup, false));
    }

    @Override // unnamed.RecyclerAdapter
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, final int i) {
        StyleViewHolder styleViewHolder = (StyleViewHolder) baseViewHolder;
        ArrayList<HairStyle> arrayListList = this.hairStyles;
        if (arrayListList == null) {
            new ErrorReporter().report();
            return;
        }
        // Position must lie within hairStyles, or get throws IndexOutOfBoundsException.
        final HairStyle hairStyle = arrayListList.get(i);
        View itemView = styleViewHolder.itemView;
        Drawable drawable = hairStyle.background;
        if (itemView == null) {
            new PacketData().clear();
            return;
        }
        // The background is set first, for every variant, before any thumbnail.
        itemView.setBackground(drawable);
        // Each case reads its own thumbnail field and passes its own number to HairClickListener
        // as the last argument, so the listener always gets the variant whose thumbnail it sits
        // on.
        int i4 = this.variant;
        if (i4 != 0) {
            if (i4 != 1) {
                if (i4 != 2) {
                    if (i4 == 3 && hairStyle.thumb3 != null) {
                        ImageView imageView = styleViewHolder.hair;
                        if (imageView != null) {
                            imageView.setImageDrawable(hairStyle.thumb3);
                            styleViewHolder.itemView.setOnClickListener(new HairClickListener(this, hairStyle, styleViewHolder, i, 3));
                        } else {
                            new StateHelper().onStateChange(new int[6]);
                            return;
                        }
                    }
                } else if (hairStyle.thumb2 != null) {
                    ImageView imageView2 = styleViewHolder.hair;
                    if (imageView2 != null) {
                        imageView2.setImageDrawable(hairStyle.thumb2);
                        styleViewHolder.itemView.setOnClickListener(new HairClickListener(this, hairStyle, styleViewHolder, i, 2));
                    } else {
                        Activity activity = new Activity();
                        new ActivityCallbacks2().onActivityStopped(activity);
                        return;
                    }
                }
            } else if (hairStyle.thumb1 != null) {
                ImageView imageView3 = styleViewHolder.hair;
                if (imageView3 != null) {
                    imageView3.setImageDrawable(hairStyle.thumb1);
                    styleViewHolder.itemView.setOnClickListener(new HairClickListener(this, hairStyle, styleViewHolder, i, 1));
                } else {
                    new ByteUtils().flush();
                    return;
                }
            }
        } else if (hairStyle.thumb0 != null) {
            ImageView imageView4 = styleViewHolder.hair;
            if (imageView4 != null) {
                imageView4.setImageDrawable(hairStyle.thumb0);
                View itemView2 = styleViewHolder.itemView;
                HairClickListener hairClickListener = new HairClickListener(this, hairStyle, styleViewHolder, i, 0);
                if (itemView2 != null) {
                    itemView2.setOnClickListener(hairClickListener);
                } else {
                    new PaintStyle().setFillColor(7);
                    return;
                }
            } else {
                new ContextHelper().getChangingConfigurations();
                return;
            }
        }
        // Sizing runs after the thumbnail step whatever the variant, so all rows get the same
        // size.
        View itemView3 = styleViewHolder.itemView;
        if (itemView3 != null) {
            ViewGroup.LayoutParams layoutParams = itemView3.getLayoutParams();
            Bitmap bitmap = this.fragment.btHairStyleNormal;
            if (bitmap != null) {
                // Row width and height come from btHairStyleNormal: scale 3 and a 50-pixel-wide
                // bitmap give a 150-pixel-wide row.
                layoutParams.width = this.scale * bitmap.getWidth();
                Bitmap bitmap2 = this.fragment.btHairStyleNormal;
                if (bitmap2 != null) {
                    layoutParams.height = this.scale * bitmap2.getHeight();
                    ImageView imageView5 = styleViewHolder.hair;
                    if (imageView5 != null) {
                        // The cast needs the hair image to sit in a RelativeLayout in the item
                        // layout; any other parent throws ClassCastException.
                        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imageView5.getLayoutParams();
                        Bitmap bitmap3 = this.fragment.hairStyle01;
                        if (bitmap3 != null) {
                            // The thumbnail is sized from hairStyle01, apart from the row's own
                            // size, so the two can differ.
                            layoutParams2.width = this.scale * bitmap3.getWidth();
                            Bitmap bitmap4 = this.fragment.hairStyle01;
                            if (bitmap4 != null) {
                                layoutParams2.height = this.scale * bitmap4.getHeight();
                                View itemView4 = styleViewHolder.itemView;
                                boolean z = hairStyle.selected;
                                if (itemView4 != null) {
                                    // Setting the flag on every bind, even when it is false,
                                    // clears the selection that a recycled row may still hold.
                                    itemView4.setSelected(z);
                                    return;
                                } else {
                                    Object object = new Object();
                                    new ObjectReporter().report(object);
                                    return;
                                }
                            }
                            new ViewHelper().setScaleX(8.0E-45f);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        Activity activity2 = new Activity();
                        new LifecycleHelper().onActivityCreated(activity2, bundle);
                        return;
                    }
                    new ShortPair().release();
                    return;
                }
                LayoutHelper2 layoutHelper2 = new LayoutHelper2();
                new LinearLayoutManager()._̳͎͟(layoutHelper2);
                return;
            }
            new ViewHelper().getGroupName();
            return;
        }
        Bundle bundle2 = new Bundle();
        Activity activity3 = new Activity();
        new ActivityCallbacks2().onActivityPostCreated(activity3, bundle2);
    }

    /**
     * Argument order is fragment, styles, scale, variant, preview image; the inflater comes from
     * ClientMain.activity, which must already be set when the adapter is made.
     */
    public HairStyleAdapter(CharacterSelectFragment characterSelectFragment, ArrayList<HairStyle> arrayList, int i, int i2, ImageView imageView) {
        this.fragment = characterSelectFragment;
        this.hairStyles = arrayList;
        this.inflater = LayoutInflater.from(ClientMain.activity);
        this.scale = i;
        this.variant = i2;
        this.preview = imageView;
    }
}
