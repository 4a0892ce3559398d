/*
 * Pairs a byte array with an int count; the two constructors differ only in argument order.
 */
package unnamed;

public final class IndexedBytes {
    public final byte[] data;

    public final int count;

    public IndexedBytes(byte[] data, int count) {
        this.data = data;
        this.count = count;
    }

    public IndexedBytes(int count, byte[] data) {
        this.count = count;
        this.data = data;
    }
}
