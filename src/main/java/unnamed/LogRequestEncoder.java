/*
 * Firebase ObjectEncoder for a BatchedLogRequest that writes one field, logRequest, holding the
 * batch's list of log requests. The shared INSTANCE and descriptor serve every call.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogRequestEncoder implements ObjectEncoder {

  public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
  public static final FieldDescriptor LOG_REQUEST_DESCRIPTOR = FieldDescriptor.of("logRequest");

  @Override
  public void encode(Object object, Object encoderContext)
      throws IOException {
    // Both casts throw ClassCastException if the encoder receives another object type or a
    // different context type.
    BatchedLogRequest batchedLogRequest = (BatchedLogRequest) object;

    ((ObjectEncoderContext) encoderContext).add(LOG_REQUEST_DESCRIPTOR, batchedLogRequest.getLogRequests());
  }
}
