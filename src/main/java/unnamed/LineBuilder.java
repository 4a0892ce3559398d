/*
 * Accumulates one line of text; flushLine appends it to a LineCollector's output lines and starts
 * a fresh buffer.
 */
package unnamed;

public abstract class LineBuilder {
   public StringBuilder buffer;
   public boolean pending;

   public final void flushLine(boolean hasNext) {
      String line = this.buffer.toString();
      ((LineCollector) this).output.lines.add(line);
      this.buffer = new StringBuilder();
      this.pending = false;
   }
}
