/*
 * Firebase object encoder that writes a ProtoEncoderDoNotUse as one field named
 * messagingClientEventExtension, holding the value its getter returns. The single INSTANCE and the
 * static descriptor are shared by every call.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;

import java.io.IOException;

public final class MessagingClientEventExtensionEncoder implements ObjectEncoder {
  public static final MessagingClientEventExtensionEncoder INSTANCE = new MessagingClientEventExtensionEncoder(); 
  public static final FieldDescriptor messagingClientEventExtensionDescriptor = FieldDescriptor.of("messagingClientEventExtension");

  @Override
  public final void encode(Object value, Object encoderContext) throws IOException { 
    // Both casts assume the encoder framework passes these exact types; anything else throws
    // ClassCastException.
    ProtoEncoderDoNotUse protoEncoderDoNotUse = (ProtoEncoderDoNotUse) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;

    objectEncoderContext.add(messagingClientEventExtensionDescriptor, protoEncoderDoNotUse.getMessagingClientEventExtension());
  }
}
