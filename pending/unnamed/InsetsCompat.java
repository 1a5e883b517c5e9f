package unnamed;

import android.view.WindowInsets;

import androidx.recyclerview.widget.LinearLayoutManager;

public class InsetsCompat extends DisplayCutoutInsets {
   public Insets leftInsets;
   public Insets rightInsets;
   public Insets bottomInsets;

   public InsetsCompat(ConfigBuilder config, WindowInsets insets) {
      super(config, insets);
      this.leftInsets = null;
      this.rightInsets = null;
      this.bottomInsets = null;
   }

   @Override
   public void consumeInsets(Insets insets) {
   }

   @Override
   public ConfigBuilder inset(int left, int top, int right, int bottom) {
      WindowInsets insets = this.windowInsets;
      if (insets == null) {
         LayoutHelper2 helper = new LayoutHelper2();
         new LinearLayoutManager()._ͩ̐ͪ(helper);
         return new ConfigBuilder();
      } else {
         return ConfigBuilder.wrap(insets.inset(left, top, right, bottom), null);
      }
   }
}
