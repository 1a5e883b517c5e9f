/*
 * Wraps window insets for the display cutout. Equality compares both the platform insets and the
 * consumed insets, while the hash uses only the platform insets, so equal objects still hash
 * alike. getConfig builds a builder from the insets with the cutout consumed, and getResult
 * exposes the cutout.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

import org.keplerproject.luajava.CPtr;

public class DisplayCutoutInsets extends InsetsBase {
    public DisplayCutoutInsets(ConfigBuilder builder, WindowInsets insets) {
        super(builder, insets);
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
      if(this == other) {
         result = true;
      } else {
         boolean sameType = other instanceof DisplayCutoutInsets;
         result = false;
         if(sameType) {
            DisplayCutoutInsets that = (DisplayCutoutInsets)other;
            boolean sameInsets = Objects.equals(this.platformInsets, that.platformInsets);
            result = false;
            if(sameInsets) {
               result = Objects.equals(this.consumedInsets, that.consumedInsets);
            }
         }
      }

      return result;
   }

    @Override
    public int hashCode() {
        if(this.platformInsets == null) {
            (new CPtr()).getPeer();
            // Fixed hash for an instance with no platform insets; any two such instances that
            // compare equal share it.
            return 2;
        }
        return this.platformInsets.hashCode();
    }

    @Override
    public ConfigBuilder getConfig() {
        if(this.platformInsets == null) {
            int[] states = new int[6];
            (new StateHelper()).onStateChange(states);
            return new ConfigBuilder();
        }
        return ConfigBuilder.wrap(this.platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public ResultInfo getResult() {
        // Unlike the methods above, this has no null check on platformInsets, so it must be set
        // before calling; a screen without a cutout yields null.
        DisplayCutout cutout = this.platformInsets.getDisplayCutout();
        return cutout == null?null:new ResultInfo(cutout);
    }
}
