/*
 * Adapts an Appendable to the Writer API in one of two modes, fixed by the constructor that is
 * used. In mode 0 it holds a second Writer: char slices are turned into new Strings before they
 * are appended, and close and flush go to that Writer. In mode 1 each char array is wrapped in a
 * reused CharArrayView, and the Appendable reads a start-to-end range of it; close and flush do
 * nothing.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public final class AppendableWriter extends Writer {
    public final int mode;
    public final Object buffer;
    public final Appendable appendable;

    /**
     * Mode 0: the given Writer only receives close and flush calls, while all written text still
     * goes to the Appendable.
     */
    public AppendableWriter(Appendable appendable, Writer writer) {
        this.appendable = appendable;
        this.buffer = writer;
        this.mode = 0;
    }

    /**
     * Mode 1: a single CharArrayView is created here and reused by every write on this instance,
     * and each write repoints it at the caller's array.
     */
    public AppendableWriter(Appendable appendable) {
        this.appendable = appendable;
        this.buffer = new CharArrayView();
        this.mode = 1;
    }

    private final void resetState() {
    }

    private final void releaseState() {
    }

    @Override
    public final void close() throws IOException {
        switch (this.mode) {
            case 0:
                ((Writer) this.buffer).close();
                return;
        }
    }

    @Override
    public final void flush() throws IOException {
        switch (this.mode) {
            case 0:
                ((Writer) this.buffer).flush();
                return;
        }
    }

    @Override
    public final void write(char[] charBuffer, int offset, int count) throws IOException {
        switch (this.mode) {
            case 0:
                this.appendable.append(new String(charBuffer, offset, count));
                return;
            default:
                CharArrayView charArrayView = (CharArrayView) this.buffer;
                // The view is pointed at the caller's array before appending. Appendable.append
                // takes start and exclusive end indices, so offset 3 with count 4 appends indices
                // 3 to 6.
                charArrayView.chars = charBuffer;
                this.appendable.append(charArrayView, offset, offset + count);
                return;
        }
    }

    @Override
    public final void write(int i) throws IOException {
        Appendable obj;
        switch (this.mode) {
            case 0:
                obj = this.appendable;
                break;
            default:
                obj = this.appendable;
                break;
        }
        // Both modes append the low 16 bits of the int as one char.
        obj.append((char) i);
    }
}
