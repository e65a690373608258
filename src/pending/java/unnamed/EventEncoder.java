package unnamed;

import java.io.IOException;

public final class EventEncoder implements ObjectEncoder {
  public static final EventEncoder INSTANCE = new EventEncoder();
  public static final FieldDescriptor EVENT_TYPE_KEY = FieldDescriptor.of("eventType");
  public static final FieldDescriptor SESSION_DATA_KEY = FieldDescriptor.of("sessionData");
  public static final FieldDescriptor APPLICATION_INFO_KEY = FieldDescriptor.of("applicationInfo");

  @Override
  public final void encode(Object object, Object context) throws IOException {
    // The object must be a SessionEvent and the context an EncodingContext. Event type, session
    // data and application info are written in that order.
    SessionEvent event = (SessionEvent) object;
    EncodingContext encodingContext = (EncodingContext) context;
    encodingContext.add(EVENT_TYPE_KEY, event.eventType);
    encodingContext.add(SESSION_DATA_KEY, event.sessionData);
    encodingContext.add(APPLICATION_INFO_KEY, event.applicationInfo);
  }
}
