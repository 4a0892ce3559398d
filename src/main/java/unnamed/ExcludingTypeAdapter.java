/*
 * Gson TypeAdapter that either skips a value or hands it to the adapter Gson would choose next for
 * the type, bypassing the given Excluder factory. Read and write each check their own skip flag
 * first. Only when not skipping do they look up the delegate with getDelegateAdapter and store it
 * in a shared field, so later calls in either direction reuse it.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ExcludingTypeAdapter extends TypeAdapter {
	public final Excluder excluder;
	public final Gson gson;
	/**
	 * Stays null until first needed; whichever of read or write first runs without skipping fills
	 * it.
	 */
	public TypeAdapter delegate;
	public final boolean skipRead;
	public final boolean skipWrite;
	public final TypeToken typeToken;

	public ExcludingTypeAdapter(final Excluder excluder, final boolean skipRead, final boolean skipWrite, final Gson gson, final TypeToken typeToken) {
		this.excluder = excluder;

		this.skipRead = skipRead;
		this.skipWrite = skipWrite;

		this.gson = gson;

		this.typeToken = typeToken;
	}

	public Object read(final JsonReader reader) throws IOException {
		TypeAdapter delegate;
		if(this.skipRead) {
			// skipValue consumes the whole value, so the reader is left on the next token before
			// null is returned.
			reader.skipValue();
			return null;
		}
		else {
			delegate = this.delegate;
			if(delegate == null) {
				final Excluder excluder = this.excluder;
				final TypeToken typeToken = this.typeToken;
				delegate = this.gson.getDelegateAdapter(excluder, typeToken);
				this.delegate = delegate;
			}

			return delegate.read(reader);
		}
	}

	public void write(final JsonWriter writer, final Object value) throws IOException {
		TypeAdapter delegate;

		if(this.skipWrite) {
			// A skipped value is still written as JSON null, so a name already written by the
			// caller gets its value.
			writer.nullValue();
		}
		else {
			delegate = this.delegate;
			if(delegate == null) {
				final Excluder excluder = this.excluder;
				final TypeToken typeToken = this.typeToken;
				delegate = this.gson.getDelegateAdapter(excluder, typeToken);
				this.delegate = delegate;
			}

			delegate.write(writer, value);
		}

	}
}
