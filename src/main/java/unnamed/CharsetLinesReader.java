/*
 * Streams the lines of a file source's file, decoded with the charset handed to the parent at
 * construction, through a shared line-reading helper.
 */
package unnamed;

import java.util.stream.Stream;

import java.io.IOException;
import java.nio.charset.Charset;

public final class CharsetLinesReader extends CharSourceBase {
   public final FileSource source;

   public CharsetLinesReader(FileSource source, Charset charset) {
      super(source, charset);
      this.source = source;
   }

   @Override
   public final Stream lines() throws IOException {
      return FileLinesReader.lines(this.source.file, super.charset);
   }
}
