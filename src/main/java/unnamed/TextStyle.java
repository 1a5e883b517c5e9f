/*
 * A text style that starts with no font family and the colour 16777215, which is 0xFFFFFF.
 */
package unnamed;

public final class TextStyle {
   public String fontFamily;
   public int color;

   public TextStyle() {
      this.fontFamily = null;
      this.color = 16777215;
   }
}
