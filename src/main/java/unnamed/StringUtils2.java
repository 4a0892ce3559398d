/*
 * Static helpers for strings and byte streams: UTF-8 encoding that returns null instead of
 * throwing, comma-joining of a collection, and byte-wise line reading that decodes UTF-8. Also
 * holds one SecureRandom shared through a static field.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.AbstractCollection;
import java.util.Iterator;

public abstract class StringUtils2 {
    public static final SecureRandom random = new SecureRandom();
    public static byte[] toUtf8Bytes(String str) {
        // Null in gives null out. Java requires UTF-8 support, so the catch exists only to satisfy
        // the checked exception.
        if (str == null) {
            return null;
        }
        try {
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException unused) {
            return null;
        }
    }
    /**
     * For [a, b, c] the result is a, b, c. An empty collection gives an empty string, and a null
     * element throws NullPointerException.
     */
    public static String join(AbstractCollection abstractCollection) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object next : abstractCollection) {
            if (first) {
                first = false;
            } else {
                sb.append(", ");
            }
            sb.append(next.toString());
        }
        return sb.toString();
    }

    // Reads one line ending in LF or CRLF; a lone CR stays in the line. Returns null at end of stream with nothing read.
    public static String readLine(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        while (true) {
            int read = inputStream.read();
            if (read == -1) {
                // Only an empty buffer yields null; with bytes already buffered it falls through
                // and returns the partial last line.
                if (byteArrayOutputStream.size() == 0) {
                    return null;
                }
            } else if (read != 10) {
                if (read != 13) {
                    byteArrayOutputStream.write(read);
                    continue;
                }
                // Reads one byte ahead after a CR. For input a CR b LF, both the CR and b are kept
                // and reading goes on, giving a, CR, b as the line.
                int read2 = inputStream.read();
                if (read2 == -1) {
                    // A CR right before end of stream is kept in the returned line.
                    byteArrayOutputStream.write(read);
                } else if (read2 != 10) {
                    byteArrayOutputStream.write(read);
                    byteArrayOutputStream.write(read2);
                    continue;
                }
            }
            // Bytes are decoded only once the whole line is collected, so a multi-byte UTF-8
            // character is never split.
            return byteArrayOutputStream.toString("UTF-8");
        }
    }
}
