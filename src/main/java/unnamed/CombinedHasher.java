/*
 * Fans every value put into it out to an array of Guava hashers, then joins their finished hash
 * codes into one. Each put method loops over the hashers in array order and returns this for
 * chaining. hash() asks each hasher for its code and copies the bytes end to end into one buffer
 * sized from bitsSource. A Guava hasher may only be finished once, so hash() belongs after all
 * input has been put.
 */
package unnamed;

import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;
import com.google.common.hash.Hasher;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class CombinedHasher implements Hasher {
    /**
     * Gives the total output width in bits, and hash() sizes its buffer as bits()/8 bytes. If this
     * is smaller than the hashers' widths added together, writeBytesTo has no room and throws. If
     * it is larger, the tail of the result stays zero bytes.
     */
    public final HashBitsProvider bitsSource;
    /**
     * Every put is forwarded to each of these in order. The same order fixes the byte layout of
     * the combined hash.
     */
    public final Hasher[] hashers;

    public CombinedHasher(final HashBitsProvider bitsSource, final Hasher[] hashers) {
        this.bitsSource = bitsSource;
        this.hashers = hashers;
    }

    @Override
    public final HashCode hash() {
        final byte[] array = new byte[this.bitsSource.bits() / 8];
        int i = 0;
        final Hasher[] hashers = this.hashers;
        for (int length = hashers.length, j = 0; j < length; j++) {
            final HashCode hash = hashers[j].hash();
            // For example, two 128-bit hashers and a bits() of 256 give a 32-byte array. The first
            // code fills bytes 0 to 15 and i advances by the 16 bytes returned. The second code
            // then fills bytes 16 to 31.
            i += hash.writeBytesTo(array, i, hash.bits() / 8);
        }
        // The array was built here and nothing else refers to it, so wrapping it without a copy is
        // enough.
        return HashCode.fromBytesNoCopy(array);
    }

    @Override
    public final Hasher putBoolean(final boolean b) {
        return this.putBooleanToAll(b);
    }

    @Override
    public final Hasher putByte(final byte b) {
        return this.putByteToAll(b);
    }

    @Override
    public final Hasher putBytes(final ByteBuffer byteBuffer) {
        return this.putByteBufferToAll(byteBuffer);
    }

    @Override
    public final Hasher putChar(final char c) {
        return this.putCharToAll(c);
    }

    @Override
    public final Hasher putDouble(final double n) {
        return this.putDoubleToAll(n);
    }

    @Override
    public final Hasher putFloat(final float n) {
        return this.putFloatToAll(n);
    }

    @Override
    public final Hasher putInt(final int n) {
        return this.putIntToAll(n);
    }

    @Override
    public final Hasher putObject(final Object o, final Funnel funnel) {
        // The funnel runs once per hasher, so it writes the object as many times as there are
        // hashers.
        for (final Hasher hasher : this.hashers) {
            hasher.putObject(o, funnel);
        }
        return this;
    }

    @Override
    public final Hasher putLong(final long n) {
        return this.putLongToAll(n);
    }

    @Override
    public final Hasher putShort(final short n) {
        return this.putShortToAll(n);
    }

    @Override
    public final Hasher putString(final CharSequence charSequence, final Charset charset) {
        return this.putStringToAll(charSequence, charset);
    }

    @Override
    public final Hasher putUnencodedChars(final CharSequence charSequence) {
        return this.putUnencodedCharsToAll(charSequence);
    }

    private Hasher putBooleanToAll(final boolean b) {
        for (final Hasher hasher : this.hashers) {
            hasher.putBoolean(b);
        }
        return this;
    }

    private Hasher putByteToAll(final byte b) {
        for (final Hasher hasher : this.hashers) {
            hasher.putByte(b);
        }
        return this;
    }

    @Override
    public final Hasher putBytes(final byte[] array) {
        return this.putByteArrayToAll(array);
    }

    private Hasher putCharToAll(final char c) {
        for (final Hasher hasher : this.hashers) {
            hasher.putChar(c);
        }
        return this;
    }

    private Hasher putDoubleToAll(final double n) {
        for (final Hasher hasher : this.hashers) {
            hasher.putDouble(n);
        }
        return this;
    }

    private Hasher putFloatToAll(final float n) {
        for (final Hasher hasher : this.hashers) {
            hasher.putFloat(n);
        }
        return this;
    }

    private Hasher putIntToAll(final int n) {
        for (final Hasher hasher : this.hashers) {
            hasher.putInt(n);
        }
        return this;
    }

    private Hasher putLongToAll(final long n) {
        for (final Hasher hasher : this.hashers) {
            hasher.putLong(n);
        }
        return this;
    }

    private Hasher putShortToAll(final short n) {
        for (final Hasher hasher : this.hashers) {
            hasher.putShort(n);
        }
        return this;
    }

    private Hasher putStringToAll(final CharSequence charSequence, final Charset charset) {
        for (final Hasher hasher : this.hashers) {
            hasher.putString(charSequence, charset);
        }
        return this;
    }

    private Hasher putUnencodedCharsToAll(final CharSequence charSequence) {
        for (final Hasher hasher : this.hashers) {
            hasher.putUnencodedChars(charSequence);
        }
        return this;
    }

    @Override
    public final Hasher putBytes(final byte[] array, final int offset, final int length) {
        return this.putByteRangeToAll(array, offset, length);
    }

    private Hasher putByteArrayToAll(final byte[] array) {
        for (final Hasher hasher : this.hashers) {
            hasher.putBytes(array);
        }
        return this;
    }

    private Hasher putByteRangeToAll(final byte[] array, final int offset, final int length) {
        for (final Hasher hasher : this.hashers) {
            // offset and length are passed on unchecked. If they are out of range, the first
            // hasher's call throws and the later hashers receive nothing.
            hasher.putBytes(array, offset, length);
        }
        return this;
    }

    private Hasher putByteBufferToAll(final ByteBuffer byteBuffer) {
        // Putting a ByteBuffer into a hasher consumes it and moves its position to the limit.
        // Resetting to the saved start before each hasher gives every hasher the same bytes. After
        // the loop, the buffer stays where the last hasher left it.
        final int position = byteBuffer.position();
        for (final Hasher hasher : this.hashers) {
            byteBuffer.position(position);
            hasher.putBytes(byteBuffer);
        }
        return this;
    }
}
