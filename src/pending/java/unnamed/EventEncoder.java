/*
 * Firebase encoder that writes a sessions SessionEvent as three named fields: its event type, its
 * session data and its application info. Each value is handed back to the context to be encoded.
 */
package unnamed;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.sessions.SessionEvent;

import java.io.IOException;

public final class EventEncoder implements ObjectEncoder {
  public static final EventEncoder INSTANCE = new EventEncoder();
  public static final FieldDescriptor EVENT_TYPE_KEY = FieldDescriptor.of("eventType");
  public static final FieldDescriptor SESSION_DATA_KEY = FieldDescriptor.of("sessionData");
  public static final FieldDescriptor APPLICATION_INFO_KEY = FieldDescriptor.of("applicationInfo");

  @Override
  public final void encode(Object object, Object context) throws IOException {
    // The object must be a SessionEvent and the context an ObjectEncoderContext. Any other type
    // fails the cast with ClassCastException.
    SessionEvent event = (SessionEvent) object;
    ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
    encodingContext.add(EVENT_TYPE_KEY, event.getEventType());
    encodingContext.add(SESSION_DATA_KEY, event.getSessionData());
    encodingContext.add(APPLICATION_INFO_KEY, event.getApplicationInfo());
  }
}
