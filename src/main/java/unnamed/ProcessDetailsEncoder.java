/*
 * Encodes a Firebase sessions ProcessDetails object with the Firebase encoders API. It writes the
 * process name, pid, importance and default-process flag as four named fields. The shared INSTANCE
 * holds no per-call state and the descriptors are created once, so one encoder can be registered
 * and reused for every value.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.sessions.ProcessDetails;

import java.io.IOException;

public final class ProcessDetailsEncoder implements ObjectEncoder<ProcessDetails> {
    public static final ProcessDetailsEncoder INSTANCE = new ProcessDetailsEncoder();
    public static final FieldDescriptor processNameField = FieldDescriptor.of("processName");
    public static final FieldDescriptor pidField = FieldDescriptor.of("pid");
    public static final FieldDescriptor importanceField = FieldDescriptor.of("importance");
    public static final FieldDescriptor defaultProcessField = FieldDescriptor.of("defaultProcess");

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(ProcessDetails processDetails, ObjectEncoderContext objectEncoderContext) throws IOException {
        // Fields are added in a fixed order, and the names given to FieldDescriptor.of are the
        // field names the encoder context writes.
        objectEncoderContext.add(processNameField, processDetails.getProcessName());
        objectEncoderContext.add(pidField, processDetails.getPid());
        objectEncoderContext.add(importanceField, processDetails.getImportance());
        objectEncoderContext.add(defaultProcessField, processDetails.isDefaultProcess());
    }
}
