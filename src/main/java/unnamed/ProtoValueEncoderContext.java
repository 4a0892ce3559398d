/*
 * One-shot value context for a Firebase protobuf encoder. Each add forwards a single value to the
 * encoder using the current fieldDescriptor and packedField, and markValueSet makes any second add
 * fail. Nothing here clears valueSet or assigns fieldDescriptor and packedField. Both fields must
 * be set by the holder before an add, and the flag must be reset before the instance can take
 * another value.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class ProtoValueEncoderContext implements ValueEncoderContext {
    /**
     * The field that the next value is written under. It is read by every add and never assigned
     * in this class.
     */
    public FieldDescriptor fieldDescriptor;
    public boolean valueSet = false;
    /**
     * Passed to the encoder along with each value.
     */
    public boolean packedField = false;
    public final com.google.firebase.encoders.proto.c_2 protoEncoder;

    public ProtoValueEncoderContext(com.google.firebase.encoders.proto.c_2 encoder) {
        this.protoEncoder = encoder;
    }

    /**
     * Enforces one value per context. The first call sets the flag, and any later call throws
     * EncodingException before the encoder is reached.
     */
    public final void markValueSet() {
        if (this.valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueSet = true;
    }

    @Override // com.google.firebase.encoders.ValueEncoderContext
    public final ValueEncoderContext add(String str) throws IOException {
        // The flag is set before encoding, so a write that throws IOException still counts as the
        // single value.
        markValueSet();
        this.protoEncoder.e(this.fieldDescriptor, str, this.packedField);
        return this;
    }

    @Override // com.google.firebase.encoders.ValueEncoderContext
    public final ValueEncoderContext add(float f) throws IOException {
        markValueSet();
        this.protoEncoder.b(this.fieldDescriptor, f, this.packedField);
        return this;
    }

    @Override // com.google.firebase.encoders.ValueEncoderContext
    public final ValueEncoderContext add(double d) throws IOException {
        markValueSet();
        this.protoEncoder.a(this.fieldDescriptor, d, this.packedField);
        return this;
    }

    @Override // com.google.firebase.encoders.ValueEncoderContext
    public final ValueEncoderContext add(int i) throws IOException {
        markValueSet();
        this.protoEncoder.c(this.fieldDescriptor, i, this.packedField);
        return this;
    }

    @Override // com.google.firebase.encoders.ValueEncoderContext
    public final ValueEncoderContext add(long j) throws IOException {
        markValueSet();
        this.protoEncoder.d(this.fieldDescriptor, j, this.packedField);
        return this;
    }

    @Override // com.google.firebase.encoders.ValueEncoderContext
    public final ValueEncoderContext add(boolean z) throws IOException {
        markValueSet();
        // Booleans are written as ints, true as 1 and false as 0, through the same encoder call
        // that add(int) uses.
        this.protoEncoder.c(this.fieldDescriptor, z ? 1 : 0, this.packedField);
        return this;
    }

    @Override // com.google.firebase.encoders.ValueEncoderContext
    public final ValueEncoderContext add(byte[] bArr) throws IOException {
        markValueSet();
        this.protoEncoder.e(this.fieldDescriptor, bArr, this.packedField);
        return this;
    }
}
