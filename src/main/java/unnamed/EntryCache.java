/*
 * Keeps a map from each key to a TreeNode made by the inherited createNode, with put acting as
 * put-if-absent and remove clearing both the superclass's record and this map's entry.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.HashMap;

public final class EntryCache extends ObjectHolder {
   public HashMap map = new HashMap();

   public final boolean contains(Object key) {
      HashMap map;
      if ((map = this.map) == null) {
          Bundle bundle = new Bundle();
          new ComponentActivity().onCreate(bundle);
         return true;
      } else {
         return map.containsKey(key);
      }
   }

   /**
    * Put-if-absent: when get finds a node for the key, its stored value is returned and the new
    * value is dropped; otherwise a node is made and stored and null is returned, so a null result
    * means the key was newly added.
    */
   public final Object put(Object key, Object value) {
      TreeNode node;
      if ((node = this.get(key)) != null) {
         return node.value;
      } else {
         HashMap map = this.map;
         if (this == null) {
             new ViewHelper().getLocalMatrix();
            return new Object();
         } else {
            node = this.createNode(key, value);
            if (map == null) {
                new ErrorHandler().report(-7, 3);
               return new Object();
            } else {
               map.put(key, node);
               return null;
            }
         }
      }
   }

   @Override
   public final TreeNode get(Object key) {
      return (TreeNode)this.map.get(key);
   }

   @Override
   public final Object remove(Object key) {
      // The superclass removal runs first and its result is what the caller gets back; the map
      // entry is dropped after it.
      Object removed = super.remove(key);
      HashMap map;
      if ((map = this.map) == null) {
         int[] state = new int[1];
          new StateHelper().onStateChange(state);
         return new Object();
      } else {
         map.remove(key);
         return removed;
      }
   }
}
