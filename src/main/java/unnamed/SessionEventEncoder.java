/*
 * Serializes a SessionEvent through the Firebase encoders API by writing its event type, session
 * data and application info as three named fields into the encoder context. The single INSTANCE
 * keeps no state between calls, so it can be shared.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.sessions.EventType;
import com.google.firebase.sessions.SessionEvent;

import java.io.IOException;

public final class SessionEventEncoder implements ObjectEncoder {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();

    /**
     * These names become the keys in the encoded output, so renaming one changes the encoded
     * format.
     */
    public static final FieldDescriptor eventTypeField = FieldDescriptor.of("eventType");
    public static final FieldDescriptor sessionDataField = FieldDescriptor.of("sessionData");
    public static final FieldDescriptor applicationInfoField = FieldDescriptor.of("applicationInfo");

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object o, Object o1) throws IOException {
        SessionEvent value = (SessionEvent) o;
        ObjectEncoderContext ctx = (ObjectEncoderContext) o1;
        EventType eventType = value.getEventType();
        // Fields are written in this fixed order; nested values such as session data are encoded
        // by whatever the context has registered for their types.
        ctx.add(eventTypeField, eventType);
        ctx.add(sessionDataField, value.getSessionData());
        ctx.add(applicationInfoField, value.getApplicationInfo());
    }
}
