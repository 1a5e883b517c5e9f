/*
 * Lays out one page of the character-creation screen on a holder. It crops half of the fragment's
 * bitmap, puts the given state-list drawables on the holder's buttons, and loads images or a
 * sprite. In the non-zero mode it also attaches the hair and grid adapters to the recyclers. Mode
 * 0 uses the left half and the human and doram views; any other mode uses the right half and the
 * rest of the controls. Each null check calls a helper and returns, so the later steps of that run
 * are skipped and the root view is not made visible.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class ImageLayoutTask implements Runnable {
    /**
     * Supplies the fragment state and the integer scale used both for loading views and for
     * enlarging the crop.
     */
    public final CharCreateAdapter charCreate;
    /**
     * Zero chooses the left-half branch; every other value chooses the right-half branch.
     */
    public final int mode;
    public final ViewHolder holder;
    /**
     * Backgrounds in order: 0 and 1 go to the human and doram buttons, 2 to 7 go to close, create,
     * male, female, turn left and turn right.
     */
    public final StateListDrawable drawable0, drawable1, drawable2, drawable3, drawable4, drawable5, drawable6, drawable7;

    public ImageLayoutTask(CharCreateAdapter charCreate, int mode, ViewHolder holder,
                    StateListDrawable drawable0, StateListDrawable drawable1, StateListDrawable drawable2, StateListDrawable drawable3,
                    StateListDrawable drawable4, StateListDrawable drawable5, StateListDrawable drawable6, StateListDrawable drawable7) {
        this.charCreate = charCreate;
        this.mode = mode;
        this.holder = holder;
        this.drawable0 = drawable0;
        this.drawable1 = drawable1;
        this.drawable2 = drawable2;
        this.drawable3 = drawable3;
        this.drawable4 = drawable4;
        this.drawable5 = drawable5;
        this.drawable6 = drawable6;
        this.drawable7 = drawable7;
    }

    @Override
    public void run() {
        CharCreateAdapter charCreate = this.charCreate;
        final int mode = this.mode;
        final ViewHolder holder = this.holder;
        StateListDrawable drawable0 = this.drawable0;
        StateListDrawable drawable1 = this.drawable1;
        StateListDrawable drawable2 = this.drawable2;
        StateListDrawable drawable3 = this.drawable3;
        StateListDrawable drawable4 = this.drawable4;
        StateListDrawable drawable5 = this.drawable5;
        StateListDrawable drawable6 = this.drawable6;
        StateListDrawable drawable7 = this.drawable7;
        // This is the source image for the crop; without it, nothing on the holder is changed.
        Bitmap avatar = charCreate.fragment.bitmap;

        if (avatar == null) {
            new LayoutHelper().setVisible(false, true);
            return;
        }

        Bitmap result = null;
        int width = avatar.getWidth();

        if (mode == 0) {
            if (charCreate.fragment.bitmap == null) {
                new ViewHelper2().reset();
                return;
            }

            // avatar was read from this same field, so while the field is unchanged this keeps the
            // left part, ceil(width/2) wide. A 101-pixel bitmap gives 101 - 50 = 51 columns
            // starting at x 0.
            final int width0 = width - charCreate.fragment.bitmap.getWidth() / 2;
            if (charCreate.fragment.bitmap == null) {
                new ViewHelper().setPivotX(Float.intBitsToFloat(0xFFFFFFF8));
                return;
            }

            result = Bitmap.createBitmap(avatar, 0, 0, width0, charCreate.fragment.bitmap.getHeight());
            if (holder.btnHuman == null) {
                new AndroidDispatcherFactory().getLoadPriority();
                return;
            }

            holder.btnHuman.setBackground(drawable0);

            if (holder.btnDoram == null) {
                Activity activity = new Activity();
                new ActivityCallbacks().onActivityDestroyed(activity);
                return;
            }

            holder.btnDoram.setBackground(drawable1);

            if (charCreate.fragment == null) {
                new ResetTask().reset();
                return;
            }

            // loadImage gets the target view and the adapter's scale; the human view is filled
            // before the doram view.
            charCreate.fragment.loadImage(holder.human, charCreate.scale);
            if (charCreate.fragment == null) {
                LayoutHelper2 helper = new LayoutHelper2();
                new LinearLayoutManager().setItemPrefetchEnabled(helper);
                return;
            }
            charCreate.fragment.loadImage(holder.doram, charCreate.scale);
        } else {
            // The right branch starts at x = width/2 and takes the rest. For 101 pixels, x is 50
            // and the width is 101 - 50 = 51, so x + width equals the source width and the crop
            // stays in bounds.
            int width0 = width / 2;
            if (charCreate.fragment.bitmap == null) {
                new ChunkHelper().prepare();
                return;
            }

            width = charCreate.fragment.bitmap.getWidth();
            if (charCreate.fragment.bitmap == null) {
                LayoutHelper2 helper = new LayoutHelper2();
                new LinearLayoutManager().setItemPrefetchEnabled(helper);
                return;
            }

            width -= charCreate.fragment.bitmap.getWidth() / 2;
            if (charCreate.fragment.bitmap == null) {
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivityPaused(activity);
                return;
            }

            result = Bitmap.createBitmap(avatar, width0, 0, width, charCreate.fragment.bitmap.getHeight());
            if (holder.btnClose == null) {
                new ViewHelper().setRotation(Float.intBitsToFloat(0xFFFFFFFC));
                return;
            }

            holder.btnClose.setBackground(drawable2);

            if (holder.btnCreate == null) {
                new ViewHelper().getPivotY();
                return;
            }

            holder.btnCreate.setBackground(drawable3);

            if (holder.btnMale == null) {
                new CacheCleaner().clean();
                return;
            }

            holder.btnMale.setBackground(drawable4);

            if (holder.btnFemale == null) {
                new ByteHelper().release();
                return;
            }

            holder.btnFemale.setBackground(drawable5);

            // The sprite parameters are read from the fragment and then passed to loadSprite
            // together with the scale.
            short anchor = charCreate.fragment.anchor;
            int padding = charCreate.fragment.padding;
            // colorIndex is looked up in the table from ResultMapper.getIndexes(), and the result
            // is passed as the color; an index outside that array throws.
            int color = ResultMapper.getIndexes()[charCreate.fragment.colorIndex];
            int leftMargin = charCreate.fragment.leftMargin;
            int rightMargin = charCreate.fragment.rightMargin;
            if (charCreate.fragment == null) {
                LayoutHelper2 helper = new LayoutHelper2();
                new LinearLayoutManager().setStackFromEnd(helper);
                return;
            }

            charCreate.fragment.loadSprite(holder.character,
                    anchor,
                    padding,
                    color,
                    leftMargin,
                    rightMargin,
                    charCreate.scale);

            if (holder.btnTurnLeft == null) {
                new Diagnostics().check();
                return;
            }

            holder.btnTurnLeft.setBackground(drawable6);

            if (holder.btnTurnRight == null) {
                new FilterHelper().setEnabled(true);
                return;
            }

            holder.btnTurnRight.setBackground(drawable7);

            // The hair adapter is built from the fragment, its style list, the scale, the state
            // and the character view.
            charCreate.fragment.hairStyleAdapter =
                    new HairStyleAdapter(charCreate.fragment,
                            charCreate.fragment.hairStyles,
                            charCreate.scale,
                            charCreate.fragment.state,
                            holder.character);

            if (charCreate.fragment.hairStyles == null) {
                new Api29Impl().update();
                return;
            }

            // The first style is marked selected before the adapter is attached to the recycler.
            charCreate.fragment.hairStyles.get(0).selected = true;
            if (holder.hairRecycler == null) {
                new LayoutHelper().onStateChange(new int[5]);
                return;
            }

            holder.hairRecycler.setAdapter(charCreate.fragment.hairStyleAdapter);
            // The grid adapter is built from the fragment's characters and shown in the color
            // recycler.
            charCreate.fragment.gridAdapter =
                    new GridAdapter(charCreate.fragment,
                            charCreate.fragment.characters,
                            charCreate.scale,
                            holder.character);

            if (holder.colorRecycler == null) {
                new ArgHandler().setLimit(4);
                return;
            }

            holder.colorRecycler.setAdapter(charCreate.fragment.gridAdapter);
        }

        // Reached only when every step of the chosen branch passed its checks.
        if (holder.rootView == null) {
            new ArgHandler().setRetry(-7);
            return;
        }

        holder.rootView.setVisibility(View.VISIBLE);

        if (result == null) {
            new ViewHelper().setTranslateY(6e-45f);
            return;
        }

        // The crop is enlarged by the integer scale; 51 by 40 pixels at scale 3 becomes 153 by
        // 120.
        int bmpW = result.getWidth() * charCreate.scale;

        if (result == null) {
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityStarted(activity);
            return;
        }

        int bmpH = result.getHeight() * charCreate.scale;
        // Filtering is off, so the enlarged pixels keep hard edges instead of being blended.
        Bitmap scaled = Bitmap.createScaledBitmap(result, bmpW, bmpH, false);

        if (holder.background == null) {
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityPaused(activity);
            return;
        }

        holder.background.setImageBitmap(scaled);
    }

}
