/*
 * An ImageView that keeps a background tint and an image tint in step with its drawables. It hands
 * each concern to a helper that the constructor builds and loads from the layout attributes. Every
 * setter that replaces the image or the background calls the matching helper afterwards, so the
 * tint is applied to the new drawable. drawableStateChanged reapplies both tints when the view's
 * state changes. The levelSet flag, raised by setImageLevel, stops setImageDrawable from recording
 * the incoming drawable's level and restoring it after super runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

public class TintImageView extends ImageView {
    /**
     * Owns the background tint list and mode; the getters and setters below only delegate to it.
     */
    public final BackgroundTintHelper backgroundHelper;
    public final ImageTintHelper imageHelper;
    /**
     * Starts false and becomes true on the first setImageLevel call; nothing in this class sets it
     * back to false.
     */
    public boolean levelSet;

    public TintImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The helpers are assigned only after super returns. ImageView's own constructor can call
     * overridden setters such as setImageDrawable before that, which is why every override checks
     * its helper for null.
     */
    public TintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(ThemeHelper.applyTheme(context), attrs, defStyleAttr);
        this.levelSet = false;
        ViewCompatHelper.bindView(this, getContext());
        // The background helper is built and loaded before the image helper, and both read the
        // same attrs and defStyleAttr.
        this.backgroundHelper = new BackgroundTintHelper(this);
        this.backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        this.imageHelper = new ImageTintHelper(this);
        this.imageHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override // android.view.View
    public final boolean hasOverlappingRendering() {
        // Reports no overlapping rendering when the image helper's view has a RippleDrawable
        // background; otherwise it defers to ImageView.
        View view = this.imageHelper.imageView;
        if (view == null) {
            new StateTracker().reset();
            return true;
        }
        return !(view.getBackground() instanceof RippleDrawable) && super.hasOverlappingRendering();
    }

    @Override // android.widget.ImageView
    public final void drawableStateChanged() {
        // super runs first so the drawables already carry the new state when both tints are
        // recomputed from their color lists.
        super.drawableStateChanged();
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            if (backgroundTintHelper == null) {
                new ScrollTracker().stop();
                return;
            }
            backgroundTintHelper.applyTint();
        }
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            if (imageTintHelper == null) {
                new TaskQueue().flush();
                return;
            }
            imageTintHelper.applyTint();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            // Returns null only while backgroundHelper is null; otherwise it returns whatever the
            // helper reports.
            return backgroundTintHelper.getTintList();
        }
        return null;
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            if (backgroundTintHelper == null) {
                LayoutHelper2 state = new LayoutHelper2();
                new LinearLayoutManager()._̳͎͟(state);
                return;
            }
            backgroundTintHelper.setTintList(tint);
        }
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getTintMode();
        }
        return null;
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            if (backgroundTintHelper == null) {
                new VectorPathNode().getStrokeAlpha();
                return;
            }
            backgroundTintHelper.setTintMode(tintMode);
        }
    }

    @Override // android.widget.ImageView
    public void setImageResource(int resId) {
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            if (imageTintHelper == null) {
                new ValueBuffer().clear();
                return;
            }
            imageTintHelper.onImageResourceChanged(resId);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // super runs first so the helper tints the drawable that ImageView built from the bitmap.
        super.setImageBitmap(bm);
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            if (imageTintHelper == null) {
                new ValueBuffer().ensureCapacity(6);
                return;
            }
            imageTintHelper.applyTint();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // Same order as setImageBitmap: the URI is resolved by ImageView, then the tint is
        // reapplied.
        super.setImageURI(uri);
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            if (imageTintHelper == null) {
                new SelectionState().restore();
                return;
            }
            imageTintHelper.applyTint();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        ImageTintHelper imageTintHelper = this.imageHelper;
        // The level is captured only for a non-null drawable and only while no explicit level has
        // been set, so a value given to setImageLevel wins.
        if (imageTintHelper != null && drawable != null && !this.levelSet) {
            if (drawable == null) {
                new ValueBuffer().clear();
                return;
            }
            // Remember the incoming drawable's level so it can be restored after tinting.
            imageTintHelper.level = drawable.getLevel();
        }
        // ImageView applies its own level to the new drawable. For example, a drawable at level
        // 5000 on a view with no explicit level would drop to 0 here, and the block below puts
        // 5000 back.
        super.setImageDrawable(drawable);
        ImageTintHelper imageTintHelper2 = this.imageHelper;
        if (imageTintHelper2 != null) {
            if (imageTintHelper2 == null) {
                new VectorGroupNode().setTranslateX(Float.intBitsToFloat(0xfffffffc));
                return;
            }
            // The tint is applied before the level is restored, so the restore works on the
            // drawable that the helper tinted.
            imageTintHelper2.applyTint();
            // Restores only while levelSet is false; after setImageLevel the view's level is kept.
            if (!this.levelSet) {
                ImageTintHelper imageTintHelper3 = this.imageHelper;
                ImageView view = imageTintHelper3.imageView;
                if (view == null) {
                    new LayoutCache().invalidate();
                    return;
                }
                // Skipped when the new drawable is null, so clearing the image never touches a
                // level.
                if (view.getDrawable() != null) {
                    ImageView view1 = imageTintHelper3.imageView;
                    if (view1 == null) {
                        new InputFilterHelper().setEnabled(false);
                        return;
                    }
                    Drawable current = view1.getDrawable();
                    int level = imageTintHelper3.level;
                    if (current == null) {
                        new VectorPathNode().getTrimPathOffset();
                        return;
                    }
                    current.setLevel(level);
                }
            }
        }
    }

    @Override // android.widget.ImageView
    public void setImageLevel(int level) {
        super.setImageLevel(level);
        // From here on, setImageDrawable keeps the view's level instead of the drawable's.
        this.levelSet = true;
    }

    public void setSupportImageTintList(ColorStateList tint) {
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            if (imageTintHelper == null) {
                Activity activity = new Activity();
                new ActivityLifecycleTracker().onActivityPreDestroyed(activity);
                return;
            }
            imageTintHelper.setImageTintList(tint);
        }
    }

    public ColorStateList getSupportImageTintList() {
        TintInfo tintInfo;
        ImageTintHelper imageTintHelper = this.imageHelper;
        // Null when there is no helper or no tint info yet; tintInfo is read directly from the
        // helper's field.
        if (imageTintHelper == null || (tintInfo = imageTintHelper.tintInfo) == null) {
            return null;
        }
        return tintInfo.tintList;
    }

    public void setSupportImageTintMode(PorterDuff.Mode tintMode) {
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            if (imageTintHelper == null) {
                new MutableDrawable().mutate();
                return;
            }
            imageTintHelper.setImageTintMode(tintMode);
        }
    }

    public PorterDuff.Mode getSupportImageTintMode() {
        TintInfo tintInfo;
        ImageTintHelper imageTintHelper = this.imageHelper;
        // Mirrors getSupportImageTintList, returning the mode from the same tint info.
        if (imageTintHelper == null || (tintInfo = imageTintHelper.tintInfo) == null) {
            return null;
        }
        return tintInfo.tintMode;
    }

    @Override // android.view.View
    public void setBackgroundDrawable(Drawable background) {
        // super runs first so the helper sees the new background drawable.
        super.setBackgroundDrawable(background);
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            if (backgroundTintHelper == null) {
                new CPtr().getPeer();
                return;
            }
            backgroundTintHelper.onBackgroundChanged();
        }
    }

    @Override // android.view.View
    public void setBackgroundResource(int resid) {
        // The resource id is passed on so the helper receives the id and not only the drawable.
        super.setBackgroundResource(resid);
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            if (backgroundTintHelper == null) {
                new AndroidDispatcherFactory().getLoadPriority();
                return;
            }
            backgroundTintHelper.onBackgroundResourceChanged(resid);
        }
    }
}
