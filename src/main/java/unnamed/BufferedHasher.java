/*
 * Implements Guava's Hasher by appending every byte it is given to a HashBuffer created with
 * initialSize, then, on hash(), passing that buffer's array and current length to the
 * BufferingHashFunction in one call. hash() does not reset the buffer, so bytes put after one
 * hash() call are hashed together with the earlier ones on the next call.
 */
package unnamed;

import com.google.common.hash.HashCode;
import com.google.common.hash.Hasher;

import java.nio.ByteBuffer;

public final class BufferedHasher
extends HasherBase {
    public final BufferingHashFunction hashFunction;
    public final HashBuffer buffer;

    public BufferedHasher(BufferingHashFunction hashFunction, int initialSize) {
        this.hashFunction = hashFunction;
        this.buffer = new HashBuffer(initialSize);
    }

    @Override
    public final HashCode hash() {
        HashBuffer hashBuffer = this.buffer;
        // Hashing stops at length(), so any array bytes past it do not affect the result.
        return this.hashFunction.hashBytes(hashBuffer.byteArray(), 0, hashBuffer.length());
    }

    @Override
    public final Hasher putByte(byte by) {
        try {
            this.buffer.write(by);
            return this;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Hasher putBytes(byte[] byArray, int n, int n2) {
        try {
            this.buffer.write(byArray, n, n2);
            return this;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Hasher putBytes(ByteBuffer byteBuffer) {
        // This write is not wrapped in the sneakyThrow guard, so it compiles only while
        // write(ByteBuffer) declares no checked exception.
        this.buffer.write(byteBuffer);
        return this;
    }

    // Rethrows the original throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
