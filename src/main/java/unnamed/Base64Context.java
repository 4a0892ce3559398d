/*
 * A mutable record with a byte buffer, position counters, an end-of-input flag and int and long
 * bit accumulators. Its only behaviour is toString, which prints every field.
 */
package unnamed;

import java.util.Arrays;

public final class Base64Context {
   /**
    * May be null; Arrays.toString then prints "null" instead of throwing.
    */
   public byte[] buffer;
   public int currentLinePos;
   public boolean eof;
   public int ibitWorkArea;
   public long lbitWorkArea;
   public int modulus;
   public int pos;
   public int readPos;

   @Override
   public final String toString() {
      // The output takes the form Base64Context[buffer=..., currentLinePos=..., eof=..., ...,
      // readPos=...], with the fields in declaration order and the buffer shown element by
      // element.
      String simpleName = Base64Context.class.getSimpleName();
      String bufferText = Arrays.toString(this.buffer);
      int currentLinePos = this.currentLinePos;
      boolean eof = this.eof;
      int ibitWorkArea = this.ibitWorkArea;
      long lbitWorkArea = this.lbitWorkArea;
      int modulus = this.modulus;
      int pos = this.pos;
      int readPos = this.readPos;
      StringBuilder builder = new StringBuilder();
      builder.append(simpleName);
      builder.append("[buffer=");
      builder.append(bufferText);
      builder.append(", currentLinePos=");
      builder.append(currentLinePos);
      builder.append(", eof=");
      builder.append(eof);
      builder.append(", ibitWorkArea=");
      builder.append(ibitWorkArea);
      builder.append(", lbitWorkArea=");
      builder.append(lbitWorkArea);
      builder.append(", modulus=");
      builder.append(modulus);
      builder.append(", pos=");
      builder.append(pos);
      builder.append(", readPos=");
      builder.append(readPos);
      builder.append("]");
      return builder.toString();
   }
}
