/*
 * Layout parameters carrying a column and a row; every constructor only forwards to
 * ItemLayoutParams, so column starts at -1 and row at 0 whichever one is used.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends ItemLayoutParams {
  public int column = -1;
  public int row = 0;

  public CustomLayoutParams(ViewGroup.LayoutParams source) {
    super(source);
  }

  public CustomLayoutParams(ViewGroup.MarginLayoutParams source) {
    super(source);
  }

  public CustomLayoutParams(Context c, AttributeSet attrs) {
    super(c, attrs);
  }

  public CustomLayoutParams(int width, int height) {
    super(width, height);
  }
}
