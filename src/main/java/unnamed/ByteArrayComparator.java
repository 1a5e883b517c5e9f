/*
 * Orders byte arrays shorter first, then by the first differing byte as a signed value; arrays
 * with identical contents compare as 0.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator<byte[]> {
   @Override
   public final int compare(byte[] first, byte[] second) {
      int left;
      int right;
      if(first.length != second.length) {
         left = first.length;
         right = second.length;
      } else {
         int index = 0;

         while(true) {
            if(index >= first.length) {
               return 0;
            }

            if(first[index] != second[index]) {
               // Bytes are signed, so {1, -1} against {1, 2} gives -1 - 2 = -3.
               left = first[index];
               right = second[index];
               break;
            }

            index += 1;
         }
      }

      return left - right;
   }
}
