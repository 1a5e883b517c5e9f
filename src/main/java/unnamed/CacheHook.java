/*
 * Supplies tint data for known drawable resource ids. getTintList turns an id into a
 * ColorStateList, built from fixed color resources or from theme attributes. applyColorFilter puts
 * a shared PorterDuff color filter on a drawable, and createRatingBarDrawable assembles a
 * three-layer star drawable for a rating bar. The int arrays group drawable ids that get the same
 * treatment, and getTintList tests group membership through arrayContains.
 * createButtonColorStateList builds the four-state list for the three button ids, and no method
 * keeps state between calls beyond the fixed arrays.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.arunafeltzro.andro.R;

public final class CacheHook implements DrawableTintHooks {
    /**
     * Drawable id group kept beside the tint groups below; getTintList does not look at this one,
     * at controlActivatedFilterIds or at backgroundMultiplyIds.
     */
    public final int[] controlNormalFilterIds = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha,
            R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
    public final int[] controlNormalTintIds = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha,
            R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha,
            R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha,
            R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
    public final int[] controlActivatedFilterIds = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha,
            R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha,
            R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl,
            R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
    public final int[] backgroundMultiplyIds = new int[]{R.drawable.abc_popup_background_mtrl_mult,
            R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
    public final int[] controlStateListTintIds = new int[]{R.drawable.abc_tab_indicator_material,
            R.drawable.abc_textfield_search_material};
    public final int[] checkableButtonIds = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material,
            R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};

    /**
     * Returns a tint list for the given drawable id, or null when no case matches. Checks run top
     * to bottom and the first match wins, so an id placed in a group that also has its own earlier
     * branch always takes that branch.
     */
    public final ColorStateList getTintList(Context context, int i) {
        if (i == R.drawable.abc_edit_text_material) {
            return ByteReader.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (i == R.drawable.abc_switch_track_mtrl_alpha) {
            return ByteReader.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        // The switch thumb list is built by hand with state sets in the order disabled, checked,
        // default. A ColorStateList uses the first set that matches, so the empty set must stay
        // last or it would shadow the other two.
        if (i == R.drawable.abc_switch_thumb_material) {
            int[][] iArr = new int[3][];
            int[] iArr2 = new int[3];
            ColorStateList thumbColors = ThemeHelper.getThemeAttrColorStateList(context, R.attr.colorSwitchThumbNormal);
            // Without a stateful theme list every color comes from theme attributes. With one, the
            // disabled and default colors come from that list (0 if it has no disabled entry),
            // while the checked color is always colorControlActivated.
            if (thumbColors == null || !thumbColors.isStateful()) {
                iArr[0] = ThemeHelper.DISABLED_STATE_SET;
                iArr2[0] = ThemeHelper.getDisabledThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
                iArr[1] = ThemeHelper.CHECKED_STATE_SET;
                iArr2[1] = ThemeHelper.getThemeAttrColor(context, R.attr.colorControlActivated);
                iArr[2] = ThemeHelper.EMPTY_STATE_SET;
                iArr2[2] = ThemeHelper.getThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
            } else {
                iArr[0] = ThemeHelper.DISABLED_STATE_SET;
                iArr2[0] = thumbColors.getColorForState(iArr[0], 0);
                iArr[1] = ThemeHelper.CHECKED_STATE_SET;
                iArr2[1] = ThemeHelper.getThemeAttrColor(context, R.attr.colorControlActivated);
                iArr[2] = ThemeHelper.EMPTY_STATE_SET;
                iArr2[2] = thumbColors.getDefaultColor();
            }
            return new ColorStateList(iArr, iArr2);
        }
        if (i == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonColorStateList(context, ThemeHelper.getThemeAttrColor(context, R.attr.colorButtonNormal));
        }
        if (i == R.drawable.abc_btn_borderless_material) {
            // A base color of 0 makes the resting state fully transparent, so only the pressed,
            // focused and disabled states show a color.
            return createButtonColorStateList(context, 0);
        }
        if (i == R.drawable.abc_btn_colored_material) {
            return createButtonColorStateList(context, ThemeHelper.getThemeAttrColor(context, R.attr.colorAccent));
        }
        if (i == R.drawable.abc_spinner_mtrl_am_alpha || i == R.drawable.abc_spinner_textfield_background_material) {
            return ByteReader.getColorStateList(context, R.color.abc_tint_spinner);
        }
        if (arrayContains(this.controlNormalTintIds, i)) {
            return ThemeHelper.getThemeAttrColorStateList(context, R.attr.colorControlNormal);
        }
        if (arrayContains(this.controlStateListTintIds, i)) {
            return ByteReader.getColorStateList(context, R.color.abc_tint_default);
        }
        if (arrayContains(this.checkableButtonIds, i)) {
            return ByteReader.getColorStateList(context, R.color.abc_tint_btn_checkable);
        }
        if (i == R.drawable.abc_seekbar_thumb_material) {
            return ByteReader.getColorStateList(context, R.color.abc_tint_seek_thumb);
        }
        return null;
    }

    /**
     * Puts the cached filter for color i and the given mode on the drawable. A drawable that
     * passes canSafelyMutate is first replaced by its mutate() result, so the filter lands on a
     * private copy of its state rather than on every drawable sharing that state.
     */
    public final void applyColorFilter(Drawable drawable, int i, PorterDuff.Mode mode) {
        if (DrawableUtils.isDrawableValid(drawable)) {
            if (drawable == null) {
                new ViewAlphaHelper().getAlpha();
                return;
            }
            drawable = drawable.mutate();
        }
        if (mode == null) {
            mode = DrawableManager.defaultTintMode;
        }
        PorterDuffColorFilter filter;
        // The lookup holds the DrawableManager class monitor, so it is serialized with any other
        // code synchronizing on that class.
        synchronized (DrawableManager.class) {
            filter = ResourceDelegate.getPorterDuffColorFilter(i, mode);
        }
        if (drawable == null) {
            new ColorFilterFallback().apply();
            return;
        }
        drawable.setColorFilter(filter);
    }

    // Layers: full stars as background, half stars as secondary progress, repeated full stars as progress.
    public final LayerDrawable createRatingBarDrawable(ResourceDelegate resourceDelegate, Context context, int i) {
        // i is a dimension resource id; every star bitmap is a square of this many pixels.
        int size = context.getResources().getDimensionPixelSize(i);
        Drawable star = resourceDelegate.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable halfStar = resourceDelegate.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        BitmapDrawable background;
        BitmapDrawable progress;
        // A star that is already a bitmap of exactly this size is reused as the background, and
        // progress becomes a second BitmapDrawable on the same bitmap. Any other star is drawn
        // once into a new size-by-size ARGB_8888 bitmap.
        if (star instanceof BitmapDrawable && star.getIntrinsicWidth() == size
                && star.getIntrinsicHeight() == size) {
            background = (BitmapDrawable) star;
            progress = new BitmapDrawable(background.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            star.setBounds(0, 0, size, size);
            star.draw(canvas);
            background = new BitmapDrawable(bitmap);
            progress = new BitmapDrawable(bitmap);
        }
        // Only the progress layer repeats horizontally, so its single star fills the bar's width;
        // a layer 5 × size pixels wide shows five stars. Background and progress are separate
        // drawable objects, so this tile mode does not reach the background.
        progress.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryProgress;
        if (halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == size
                && halfStar.getIntrinsicHeight() == size) {
            secondaryProgress = (BitmapDrawable) halfStar;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            halfStar.setBounds(0, 0, size, size);
            halfStar.draw(canvas);
            secondaryProgress = new BitmapDrawable(bitmap);
        }
        // Array order is drawing order, and the ids tell a ProgressBar which layer is its
        // background, secondary progress and progress.
        LayerDrawable layers = new LayerDrawable(new Drawable[]{background, secondaryProgress, progress});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        return layers;
    }

    public final boolean arrayContains(int[] iArr, int i) {
        for (int value : iArr) {
            if (value == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a button tint from base color i. Disabled uses the disabled form of colorButtonNormal
     * whatever i is, pressed and focused both use colorControlHighlight composited with i, and
     * every other state uses i. Disabled comes first, so a disabled button that is also pressed
     * still shows the disabled color.
     */
    public final ColorStateList createButtonColorStateList(Context context, int i) {
        int[][] iArr = new int[4][];
        int[] iArr2 = new int[4];
        int highlight = ThemeHelper.getThemeAttrColor(context, R.attr.colorControlHighlight);
        int disabled = ThemeHelper.getDisabledThemeAttrColor(context, R.attr.colorButtonNormal);
        iArr[0] = ThemeHelper.DISABLED_STATE_SET;
        iArr2[0] = disabled;
        iArr[1] = ThemeHelper.PRESSED_STATE_SET;
        iArr2[1] = ColorConverter.compositeColors(highlight, i);
        iArr[2] = ThemeHelper.FOCUSED_STATE_SET;
        iArr2[2] = ColorConverter.compositeColors(highlight, i);
        iArr[3] = ThemeHelper.EMPTY_STATE_SET;
        iArr2[3] = i;
        return new ColorStateList(iArr, iArr2);
    }
}
