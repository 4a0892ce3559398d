/*
 * A record sink that discards every write, does nothing on flush or close, and reports a null
 * label and a null payload.
 */
package unnamed;

public final class NoOpSink implements RecordSink {
   @Override
   public final void close() {
   }

   @Override
   public final void write(long timestamp, String message) {
   }

   @Override
   public final String getLabel() {
      return null;
   }

   @Override
   public final byte[] getPayload() {
      return null;
   }

   @Override
   public final void flush() {
   }
}
