/*
 * Represents a byte source with no content. A single shared instance wraps a zero-length array,
 * read returns the stored array, and the character view is always empty whatever charset is given.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.io.CharSource;

import java.nio.charset.Charset;

/** Implementation of {@code ByteSource.empty()}. */
public final class EmptyByteSource extends ByteSourceBase {
    public static final EmptyByteSource EMPTY = new EmptyByteSource(new byte[0], 0, 0);

    @Override
    public final byte[] read() {
        return bytes;
    }

    @Override
    public final CharSource asCharSource(Charset charset) {
        // The charset is checked even though it is never used, so passing null throws
        // NullPointerException.
        Preconditions.checkNotNull(charset);
        return CharSource.empty();
    }

    @Override
    public final String toString() {
        return "ByteSource.empty()";
    }

    public EmptyByteSource(byte[] bytes, int offset, int length) {
        super(bytes, offset, length);
    }
}
