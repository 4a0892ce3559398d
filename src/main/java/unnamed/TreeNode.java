/*
 * A map entry that carries tree links (parent, left and right), a height, and a place in a
 * circular doubly linked list through next and prev. The no-argument constructor makes a header
 * with a null key that links to itself, and the four-argument constructor inserts a new node of
 * height 1 between the given neighbours. Equality and hashing use only the key and the value.
 */
package unnamed;

import java.util.Map;

public final class TreeNode implements Map.Entry {
   public final Object key;
   public TreeNode left;
   public TreeNode right;
   public TreeNode next;
   public TreeNode prev;
   public TreeNode parent;
   public Object value;
   public int height;

   public TreeNode() {
      this.key = null;
      this.next = this;
      this.prev = this;
   }

   public final boolean equals(Object other) {
      boolean isEntry = other instanceof Map.Entry;
      boolean matches;
      if (isEntry) {
         Map.Entry entry = (Map.Entry)other;
         Object ownKey = this.key;
         if (ownKey == null) {
            matches = entry.getKey() == null;
         } else {
            matches = ownKey.equals(entry.getKey());
         }

         if (!matches) {
            return false;
         }

         Object ownValue = this.value;
         if (ownValue == null) {
            matches = entry.getValue() == null;
         } else {
            matches = ownValue.equals(entry.getValue());
         }

         return matches;
      } else {
         return false;
      }
   }

   public final Object getKey() {
      return this.key;
   }

   public final Object getValue() {
      return this.value;
   }

   public final int hashCode() {
      Object field = this.key;
      int valueHash = 0;
      int keyHash;
      if (field == null) {
         keyHash = 0;
      } else {
         keyHash = field.hashCode();
      }

      field = this.value;
      if (field != null) {
         valueHash = field.hashCode();
      }

      // XOR of the key and value hashes, with null counted as 0: key hash 5 with a null value
      // gives 5, and equal key and value hashes give 0.
      return keyHash ^ valueHash;
   }

   public final Object setValue(Object newValue) {
      Object oldValue = this.value;
      this.value = newValue;
      return oldValue;
   }

   public final String toString() {
      return this.key + "=" + this.value;
   }

   // links the new node between prev and next
   public TreeNode(TreeNode parent, Object key, TreeNode prev, TreeNode next) {
      // prev and next must be non-null neighbours. Inserting into a lone header h, whose next and
      // prev are both h, leaves h.next and h.prev both pointing at this node.
      this.parent = parent;
      this.key = key;
      this.height = 1;
      this.prev = prev;
      this.next = next;
      next.prev = this;
      prev.next = this;
   }
}
