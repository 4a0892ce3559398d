/*
 * Adapts a byte sink into a character sink. Each openStream call opens a new stream on the wrapped
 * byte sink and wraps it in a writer that encodes with the stored charset. toString shows the
 * wrapped sink followed by ".asCharSink(charset)".
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.io.ByteSink;
import com.google.common.io.CharSink;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public final class AsCharSink extends CharSink {
   public final Charset charset;
   public final ByteSink sink;

   public AsCharSink(ByteSink sink, Charset charset) {
      this.sink = sink;
      // The charset is null-checked here, so a missing charset fails at construction rather than
      // on the first write; the sink is stored without a check.
      this.charset = (Charset) Preconditions.checkNotNull(charset);
   }

   @Override
   public final Writer openStream() throws IOException {
      return new OutputStreamWriter(this.sink.openStream(), this.charset);
   }

   @Override
   public final String toString() {
      String sinkText = this.sink.toString();
      String charsetText = String.valueOf(this.charset);
      int sinkLength = sinkText.length();
      // 13 reserves room for the 12 characters of ".asCharSink(" plus the closing parenthesis, so
      // the builder never has to grow.
      StringBuilder builder = new StringBuilder(sinkLength + 13 + charsetText.length());
      builder.append(sinkText);
      builder.append(".asCharSink(");
      builder.append(charsetText);
      builder.append(")");
      return builder.toString();
   }
}
