/*
 * An immutable key–value map entry with prev and next links for chaining entries in a doubly
 * linked list. Equality and hashing combine the key and the value, toString prints key=value, and
 * setValue always throws.
 */
package unnamed;

import java.util.Map;

public final class TreeNode<K, V> implements Map.Entry<K, V> {
   /**
    * Neighbour links are left null by the constructor and are never set within this class.
    */
   public TreeNode prev;
   public TreeNode next;
   public final K key;
   public final V value;

   public TreeNode(K key, V value) {
      this.key = key;
      this.value = value;
   }

   /**
    * Two nodes are equal when their keys are equal and their values are equal by equals. Objects
    * that are not TreeNode never match.
    */
   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (other == this) {
         return result;
      } else if (!(other instanceof TreeNode)) {
         return false;
      } else {
         TreeNode node = (TreeNode)other;
         Object mine = this.key;
         Object theirs = node.key;
         if (mine == null) {
            (new PaintStyle()).setStrokeColor(5);
            return result;
         } else if (mine.equals(theirs)) {
            mine = this.value;
            theirs = node.value;
            if (mine == null) {
               float pivot = Float.intBitsToFloat(0xffffffff);
               (new ViewHelper()).setPivotY(pivot);
               return false;
            } else {
               boolean same = mine.equals(theirs);
               if (same) {
                  return result;
               } else {
                  return false;
               }
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public final K getKey() {
      return this.key;
   }

   @Override
   public final V getValue() {
      return this.value;
   }

   /**
    * The key's hash XOR the value's hash. For example, hashes 6 and 3 give 5. Equal key and value
    * pairs therefore hash alike, as equals requires.
    */
   @Override
   public final int hashCode() {
      Object part = this.key;
      int hash;
      if (part == null) {
         (new ByteHelper()).report();
         hash = -2;
      } else {
         hash = part.hashCode();
         part = this.value;
         if (part == null) {
            (new ViewHelper()).getTranslateX();
            hash = -4;
         } else {
            int valueHash = part.hashCode();
            hash ^= valueHash;
         }
      }

      return hash;
   }

   /**
    * Entries are read-only because the value field is final, so any attempt to replace the value
    * throws.
    */
   @Override
   public final V setValue(V value) {
      throw new UnsupportedOperationException("An entry modification is not supported");
   }

   /**
    * Nulls print as "null". For example, key "a" with a null value gives "a=null".
    */
   @Override
   public final String toString() {
      String prefix = String.valueOf(this.key).concat("=");
      String suffix = String.valueOf(this.value);
      return prefix.concat(suffix);
   }
}
