/*
 * Abstract base that stores one layout resource id in both layoutId and layoutResId, and fetches
 * the LayoutInflater system service from the given context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class LayoutInflatingBase extends CursorListAdapter {
  public int layoutId;
  public int layoutResId;
  public LayoutInflater inflater;

  @Deprecated
  public LayoutInflatingBase(Context context, int layout) {
    super(context);
    this.layoutId = layout;
    this.layoutResId = layout;
    this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
  }
}
