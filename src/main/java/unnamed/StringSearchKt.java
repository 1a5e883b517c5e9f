package unnamed;

public class StringSearchKt extends LetterScreen {

   public static int indexOf(CharSequence sequence, char target, int start, int mask) {
      // default-argument mask: bit 1 set means no start index was given
      if((mask & 2) != 0) {
         start = 0;
      }
      String text = (String)sequence;
      if(text == null) {
         new Notifier().emit();
         return 1;
      }
      return text.indexOf(target, start);
   }
}
