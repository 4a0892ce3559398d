/*
 * One-shot hasher that feeds bytes into a javax.crypto Mac and turns the final MAC into a
 * HashCode.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.HashCode;

import java.nio.ByteBuffer;

import javax.crypto.Mac;

public final class MacHasher extends AbstractHasher {
   public final Mac mac;
   /**
    * Set by hash(). After that, any update or a second hash throws IllegalStateException through
    * checkNotDone.
    */
   public boolean done;

   public MacHasher(Mac mac) {
      this.mac = mac;
   }

   @Override
   public final void update(byte b) {
      this.checkNotDone();
      this.mac.update(b);
   }

   @Override
   public final void update(byte[] bytes, int offset, int length) {
      this.checkNotDone();
      this.mac.update(bytes, offset, length);
   }

   @Override
   public final void update(byte[] bytes) {
      this.checkNotDone();
      this.mac.update(bytes);
   }

   public final void checkNotDone() {
      Preconditions.checkState(!this.done, "Cannot re-use a Hasher after calling hash() on it");
   }

   @Override
   public final HashCode hash() {
      this.checkNotDone();
      // Marked done before doFinal runs, so the hasher stays unusable even if doFinal throws.
      this.done = true;
      return HashCode.fromBytesNoCopy(this.mac.doFinal());
   }

   @Override
   public final void update(ByteBuffer buffer) {
      this.checkNotDone();
      // A null buffer throws NullPointerException before the Mac is touched.
      Preconditions.checkNotNull(buffer);
      this.mac.update(buffer);
   }
}
