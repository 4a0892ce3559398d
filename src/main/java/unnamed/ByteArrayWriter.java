package unnamed;

/**
 * Fixed-size byte buffer together with a position counter.
 */
public final class ByteArrayWriter {

    public final byte[] buf;
    public int count;

    public ByteArrayWriter(int size) {
        // Capacity never grows, and count starts at 0.
        this.buf = new byte[size];
        this.count = 0;
    }
}
