/*
 * Guava ByteSink that writes to one file path: each openStream call opens a new stream with the
 * stored open options, and toString renders the sink as a MoreFiles.asByteSink call.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.io.ByteSink;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.util.Arrays;

public final class PathByteSink extends ByteSink {
    public final Path path;
    public final OpenOption[] options;

    public PathByteSink(Path path, OpenOption[] options) {
        this.path = Preconditions.checkNotNull(path);
        // Copies the options array, so later changes to the caller's array do not alter this sink;
        // a null array throws NullPointerException.
        this.options = (OpenOption[]) options.clone();
    }

    @Override // com.google.common.io.ByteSink
    public final OutputStream openStream() throws IOException {
        return Files.newOutputStream(this.path, this.options);
    }

    @Override
    public final String toString() {
        String pathText = String.valueOf(this.path);
        String optionsText = Arrays.toString(this.options);
        // The 24 covers the fixed text: 21 characters of "MoreFiles.asByteSink(", 2 of ", " and 1
        // of ")".
        return StringBuilderAppends.appendAll(StringBuilderFactory.withExtraCapacity(pathText.length() + 24, optionsText),
                "MoreFiles.asByteSink(", pathText, ", ", optionsText).append(")").toString();
    }
}
