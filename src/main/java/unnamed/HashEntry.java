/*
 * Entry in a hash chain giving its stored hash, key, value and the next entry.
 */
package unnamed;

public interface HashEntry {
   int getHash();

   Object getKey();

   HashEntry getNext();

   Object getValue();
}
