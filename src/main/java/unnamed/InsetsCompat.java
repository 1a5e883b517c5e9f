/*
 * Wraps platform window insets. padded derives a ConfigBuilder from them, setPadding ignores its
 * argument, and the three side insets start out null.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.recyclerview.widget.LinearLayoutManager;

public class InsetsCompat extends DisplayCutoutInsets {
   public Insets2 leftInsets;
   public Insets2 rightInsets;
   public Insets2 bottomInsets;

   public InsetsCompat(ConfigBuilder config, WindowInsets insets) {
      super(config, insets);
      this.leftInsets = null;
      this.rightInsets = null;
      this.bottomInsets = null;
   }

   @Override
   public void setPadding(Insets2 insets) {
   }

   @Override
   public ConfigBuilder padded(int left, int top, int right, int bottom) {
      WindowInsets insets = this.platformInsets;
      if (insets == null) {
         LayoutHelper2 helper = new LayoutHelper2();
         new LinearLayoutManager()._ͩ̐ͪ(helper);
         return new ConfigBuilder();
      } else {
         return ConfigBuilder.wrap(insets.inset(left, top, right, bottom), null);
      }
   }
}
