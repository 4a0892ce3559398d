/*
 * Computes a streaming 128-bit hash held as two 64-bit halves that start at 0. process takes full
 * 16-byte blocks and processRemaining takes a tail of 1 to 15 bytes. Each mixes two 64-bit words
 * into the halves and adds to the byte count. makeHash folds in the count, runs a final mix and
 * emits 16 bytes.
 */
package unnamed;

import com.google.common.hash.HashCode;
import com.google.common.primitives.UnsignedBytes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SipHasher extends StreamingHasher {
    /**
     * First state half. It takes in the first word of each block, and after makeHash it holds the
     * first 8 output bytes.
     */
    public long hashLow;
    /**
     * Second state half. It takes in the second word of each block, and after makeHash it holds
     * the last 8 output bytes.
     */
    public long hashHigh;
    /**
     * Total bytes mixed in so far, kept as an int and widened to long in makeHash.
     */
    public int length;

    public SipHasher(int i) {
        super(i);
    }

    @Override
    public final HashCode makeHash() {
        // The length is XORed into both halves, so inputs that differ only by trailing zero bytes
        // still hash differently: a zero tail word leaves the halves unchanged.
        long length = this.length;
        long high = this.hashHigh ^ length;
        // Each half is added into the other before and after the final mixing, so every output bit
        // depends on both halves.
        long low = (this.hashLow ^ length) + high;
        high += low;
        // Final avalanche of both halves.
        low = (low ^ low >>> 33) * -49064778989728563L;
        low = (low ^ low >>> 33) * -4265267296055464877L;
        low ^= low >>> 33;
        // The high half goes through the same xor-shift-multiply sequence, with the same
        // constants, as the low half.
        high = (high ^ high >>> 33) * -49064778989728563L;
        high = (high ^ high >>> 33) * -4265267296055464877L;
        high ^= high >>> 33;
        // hashHigh adds in the new hashLow, so the second output word depends on the first. Both
        // fields are overwritten with the final words, so they no longer hold the running state.
        this.hashLow = low + high;
        this.hashHigh = high + this.hashLow;
        // Writes hashLow and then hashHigh little-endian into a new 16-byte array; the array is
        // not kept, so no other reference to it remains once it is handed over uncopied.
        return HashCode.fromBytesNoCopy(ByteBuffer.wrap(new byte[16]).order(ByteOrder.LITTLE_ENDIAN).putLong(this.hashLow).putLong(this.hashHigh).array());
    }

    // Mixes one 16-byte block into the running state.
    @Override
    public final void process(ByteBuffer byteBuffer) {
        // Reads two words in the buffer's own byte order. At least 16 bytes must remain, or
        // getLong throws BufferUnderflowException.
        long k1 = byteBuffer.getLong();
        long k2 = byteBuffer.getLong();
        // k1 is multiplied, rotated left by 31 and multiplied again before the XOR. k2 below uses
        // the same two constants in the reverse order, with a rotation of 33.
        this.hashLow ^= Long.rotateLeft(k1 * (-8663945395140668459L), 31) * 5545529020109919103L;
        // hashLow is then rotated by 27, added to hashHigh, multiplied by 5 and offset, so it
        // takes in the second half's value from before this block.
        this.hashLow = ((Long.rotateLeft(this.hashLow, 27) + this.hashHigh) * 5) + 1390208809;
        this.hashHigh ^= Long.rotateLeft(k2 * 5545529020109919103L, 33) * (-8663945395140668459L);
        // hashHigh takes in the hashLow just updated, so these four steps must stay in this order.
        this.hashHigh = ((Long.rotateLeft(this.hashHigh, 31) + this.hashLow) * 5) + 944331445;
        this.length += 16;
    }

    @Override
    public final void processRemaining(ByteBuffer byteBuffer) {
        // Counted before reading. The absolute get(index) calls do not move the position, so
        // remaining() still gives the tail length for the switch.
        this.length += byteBuffer.remaining();
        long k2 = 0;
        long k1 = 0;
        // Absolute indexes assume the tail starts at index 0. Bytes 0 to 7 form k1 and bytes 8 to
        // 14 form k2, each byte shifted left by 8 times its offset in its word. Example: the tail
        // 01 02 03 gives k1 = 0x030201 and k2 = 0.
        switch (byteBuffer.remaining()) {
            case 1:
                k1 = 0 ^ UnsignedBytes.toInt(byteBuffer.get(0));
                break;
            case 2:
                k1 = (0 ^ UnsignedBytes.toInt(byteBuffer.get(1)) << 8) ^ UnsignedBytes.toInt(byteBuffer.get(0));
                break;
            case 3:
                k1 = ((0 ^ (UnsignedBytes.toInt(byteBuffer.get(2)) << 16)) ^ (UnsignedBytes.toInt(byteBuffer.get(1)) << 8)) ^ UnsignedBytes.toInt(byteBuffer.get(0));
                break;
            case 4:
                // From a shift of 24 upward, the byte is widened to long first. An int shift of
                // 0xFF by 24 would be negative and would sign-extend into the upper 32 bits.
                k1 = (((0 ^ ((long) UnsignedBytes.toInt(byteBuffer.get(3)) << 24)) ^ (UnsignedBytes.toInt(byteBuffer.get(2)) << 16)) ^ (UnsignedBytes.toInt(byteBuffer.get(1)) << 8)) ^ UnsignedBytes.toInt(byteBuffer.get(0));
                break;
            case 5:
                k1 = ((((0 ^ ((long) UnsignedBytes.toInt(byteBuffer.get(4)) << 32)) ^ ((long) UnsignedBytes.toInt(byteBuffer.get(3)) << 24)) ^ (UnsignedBytes.toInt(byteBuffer.get(2)) << 16)) ^ (UnsignedBytes.toInt(byteBuffer.get(1)) << 8)) ^ UnsignedBytes.toInt(byteBuffer.get(0));
                break;
            case 6:
                k1 = (((((0 ^ ((long) UnsignedBytes.toInt(byteBuffer.get(5)) << 40)) ^ ((long) UnsignedBytes.toInt(byteBuffer.get(4)) << 32)) ^ ((long) UnsignedBytes.toInt(byteBuffer.get(3)) << 24)) ^ (UnsignedBytes.toInt(byteBuffer.get(2)) << 16)) ^ (UnsignedBytes.toInt(byteBuffer.get(1)) << 8)) ^ UnsignedBytes.toInt(byteBuffer.get(0));
                break;
            case 7:
                k1 = ((((((0 ^ ((long) UnsignedBytes.toInt(byteBuffer.get(6)) << 48)) ^ ((long) UnsignedBytes.toInt(byteBuffer.get(5)) << 40)) ^ ((long) UnsignedBytes.toInt(byteBuffer.get(4)) << 32)) ^ ((long) UnsignedBytes.toInt(byteBuffer.get(3)) << 24)) ^ (UnsignedBytes.toInt(byteBuffer.get(2)) << 16)) ^ (UnsignedBytes.toInt(byteBuffer.get(1)) << 8)) ^ UnsignedBytes.toInt(byteBuffer.get(0));
                break;
            case 8:
                // Exactly 8 bytes fill k1 through getLong, in the buffer's byte order, and leave
                // k2 at zero.
                k1 = byteBuffer.getLong();
                break;
            case 9:
                k2 = 0 ^ UnsignedBytes.toInt(byteBuffer.get(8));
                // k2 is built from absolute reads first; getLong then takes bytes 0 to 7 for k1
                // from the current position.
                k1 = byteBuffer.getLong();
                break;
            case 10:
                k2 = (0 ^ UnsignedBytes.toInt(byteBuffer.get(9)) << 8) ^ UnsignedBytes.toInt(byteBuffer.get(8));
                k1 = byteBuffer.getLong();
                break;
            case 11:
                k2 = ((0 ^ (UnsignedBytes.toInt(byteBuffer.get(10)) << 16)) ^ (UnsignedBytes.toInt(byteBuffer.get(9)) << 8)) ^ UnsignedBytes.toInt(byteBuffer.get(8));
                k1 = byteBuffer.getLong();
                break;
            case 12:
                k2 = (((0 ^ ((long) UnsignedBytes.toInt(byteBuffer.get(11)) << 24)) ^ (UnsignedBytes.toInt(byteBuffer.get(10)) << 16)) ^ (UnsignedBytes.toInt(byteBuffer.get(9)) << 8)) ^ UnsignedBytes.toInt(byteBuffer.get(8));
                k1 = byteBuffer.getLong();
                break;
            case 13:
                k2 = ((((0 ^ ((long) UnsignedBytes.toInt(byteBuffer.get(12)) << 32)) ^ ((long) UnsignedBytes.toInt(byteBuffer.get(11)) << 24)) ^ (UnsignedBytes.toInt(byteBuffer.get(10)) << 16)) ^ (UnsignedBytes.toInt(byteBuffer.get(9)) << 8)) ^ UnsignedBytes.toInt(byteBuffer.get(8));
                k1 = byteBuffer.getLong();
                break;
            case 14:
                k2 = (((((0 ^ ((long) UnsignedBytes.toInt(byteBuffer.get(13)) << 40)) ^ ((long) UnsignedBytes.toInt(byteBuffer.get(12)) << 32)) ^ ((long) UnsignedBytes.toInt(byteBuffer.get(11)) << 24)) ^ (UnsignedBytes.toInt(byteBuffer.get(10)) << 16)) ^ (UnsignedBytes.toInt(byteBuffer.get(9)) << 8)) ^ UnsignedBytes.toInt(byteBuffer.get(8));
                k1 = byteBuffer.getLong();
                break;
            case 15:
                k2 = ((((((0 ^ ((long) UnsignedBytes.toInt(byteBuffer.get(14)) << 48)) ^ ((long) UnsignedBytes.toInt(byteBuffer.get(13)) << 40)) ^ ((long) UnsignedBytes.toInt(byteBuffer.get(12)) << 32)) ^ ((long) UnsignedBytes.toInt(byteBuffer.get(11)) << 24)) ^ (UnsignedBytes.toInt(byteBuffer.get(10)) << 16)) ^ (UnsignedBytes.toInt(byteBuffer.get(9)) << 8)) ^ UnsignedBytes.toInt(byteBuffer.get(8));
                k1 = byteBuffer.getLong();
                break;
            default:
                // A remaining count of 0, or of 16 and above, lands here, so the tail must be 1 to
                // 15 bytes.
                throw new AssertionError("Should never get here.");
        }
        // The tail words get only the multiply-rotate-multiply-XOR step of process, without its
        // rotate-add-multiply step.
        this.hashLow ^= Long.rotateLeft(k1 * (-8663945395140668459L), 31) * 5545529020109919103L;
        this.hashHigh ^= Long.rotateLeft(k2 * 5545529020109919103L, 33) * (-8663945395140668459L);
    }
}
