/*
 * Shared constant state for TintedDrawable. It holds the wrapped drawable's state, the tint list,
 * the tint mode and configuration flags, and creates new TintedDrawable instances bound to itself.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedDrawableState extends Drawable.ConstantState {
  public int flags;
  public Drawable.ConstantState wrapped;
  public ColorStateList tint;
  public PorterDuff.Mode tintMode;

  /**
   * With null, the state starts with no tint and DrawableManager's default mode. Otherwise the
   * wrapped state and tint list are shared by reference.
   */
  public TintedDrawableState(TintedDrawableState orig) {
    this.tint = null;
    this.tintMode = DrawableManager.defaultTintMode;
    if (orig != null)
    {
      this.flags = orig.flags;
      this.wrapped = orig.wrapped;
      this.tint = orig.tint;
      this.tintMode = orig.tintMode;
    }
  }

  @Override
  public Drawable newDrawable(Resources res)
  {
    return new TintedDrawable(this, res);
  }

  @Override
  public int getChangingConfigurations()
  {
    // Combines this state's own flags with the wrapped state's flags, or with 0 when nothing is
    // wrapped.
    return this.flags | (this.wrapped != null ? this.wrapped.getChangingConfigurations() : 0);
  }

  @Override
  public Drawable newDrawable()
  {
    // Same as the Resources overload, but passes null resources.
    return new TintedDrawable(this, null);
  }
}
