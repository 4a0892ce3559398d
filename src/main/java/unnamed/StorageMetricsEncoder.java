/*
 * Encodes StorageMetrics for Firebase encoders as two fields, the current and the maximum cache
 * size in bytes, using a shared singleton encoder.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor currentCacheSizeBytesDescriptor;
    public static final FieldDescriptor maxCacheSizeBytesDescriptor;

    static {
        // Protobuf tags 1 and 2 fix each field's position on the wire, so changing them breaks
        // reading of data that was already encoded.
        currentCacheSizeBytesDescriptor = ComposeUtils.withProtobufTag(1, FieldDescriptor.builder("currentCacheSizeBytes"));
        maxCacheSizeBytesDescriptor = ComposeUtils.withProtobufTag(2, FieldDescriptor.builder("maxCacheSizeBytes"));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The first argument must be a StorageMetrics and the second an ObjectEncoderContext;
        // fields are added in tag order.
        StorageMetrics storageMetrics = (StorageMetrics) obj;
        ((ObjectEncoderContext) obj2).add(currentCacheSizeBytesDescriptor, storageMetrics.getCurrentCacheSizeBytes());
        ((ObjectEncoderContext) obj2).add(maxCacheSizeBytesDescriptor, storageMetrics.getMaxCacheSizeBytes());
    }
}
