/*
 * Firebase ObjectEncoder that writes a single field, clientMetrics, read from a
 * ProtoEncoderDoNotUse object into the encoder context. One shared encoder instance and one field
 * descriptor are created as static fields.
 */
package unnamed;

import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder instance = new ClientMetricsEncoder();
    public static final FieldDescriptor clientMetricsDescriptor = FieldDescriptor.of("clientMetrics");

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // Both arguments are cast without checks, so any other types throw ClassCastException
        // here.
        final ProtoEncoderDoNotUse object = (ProtoEncoderDoNotUse)o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)o2;
        objectEncoderContext.add(ClientMetricsEncoder.clientMetricsDescriptor, object.getClientMetrics());
    }
}
