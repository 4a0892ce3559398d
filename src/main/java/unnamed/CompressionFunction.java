package unnamed;

import com.brarotro.conversations.sdk.ui.chat.input.features.AttachmentFeatureBindingKt;

import id.zelory.compressor.constraint.Compression;

import kotlin.jvm.functions.Function1;

/**
 * Id 0 applies the size constraint to the given {@link Compression}; any other id returns the size.
 */
public final class CompressionFunction implements Function1<Object, Object> {

    public final int classId;
    public final long size;

    public CompressionFunction(long size, int classId) {
        this.classId = classId;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any id other than 0 ignores the argument and returns the captured size boxed as a Long.
        switch (this.classId) {
            case 0:
                // obj must be a Compression, or a ClassCastException is thrown.
                return AttachmentFeatureBindingKt.applySizeConstraint(this.size, (Compression) obj);
            default:
                return Long.valueOf(this.size);
        }
    }
}
