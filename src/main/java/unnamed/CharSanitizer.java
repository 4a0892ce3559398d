/*
 * Builds a string one character at a time into a fixed-size array, dropping some characters
 * according to the last one seen.
 */
package unnamed;

public final class CharSanitizer {
   public final char[] chars;
   public int length = 0;
   public char lastChar;

   public CharSanitizer(int capacity) {
      this.chars = new char[capacity];
      this.length = 0;
   }

   /**
    * Copies the first count characters into a new array; count above the capacity throws.
    */
   public final char[] copyChars(int count) {
      char[] copy = new char[count];
      System.arraycopy(this.chars, 0, copy, 0, count);
      return copy;
   }

   // Skips '-', collapses repeated codes and keeps '0' only in the first position
   public final void append(char code) {
      if (code != '-') {
         char last = this.lastChar;
         // Repeats are compared against lastChar, which also records dropped characters. So
         // appending '1','1','-','1','0','2' stores "112": the second '1' is skipped, '-' is
         // dropped, the next '1' follows '-' and is kept, and '0' is dropped because the length is
         // 2.
         if (last != code) {
            if (code == '0') {
               int count = this.length;
               if (count != 0) {
                  this.lastChar = code;
                  return;
               }
            }

            char[] data = this.chars;
            int index = this.length;
            // No bounds check here: once length reaches capacity, another stored character throws
            // ArrayIndexOutOfBoundsException.
            data[index] = code;
            this.length = index + 1;
         }
      }

      this.lastChar = code;
   }

   @Override
   public final String toString() {
      return new String(this.copyChars(this.length));
   }
}
