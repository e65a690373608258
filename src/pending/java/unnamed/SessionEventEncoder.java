/*
 * Singleton field encoder that writes a session event's six fields under fixed keys, the timestamp
 * through addLong and the rest through add, in the order timestamp, type, app, device, log,
 * rollouts.
 */
package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements FieldEncoder {
   public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
   public static final FieldKey timestampKey = FieldKey.of("timestamp");
   public static final FieldKey typeKey = FieldKey.of("type");
   public static final FieldKey appKey = FieldKey.of("app");
   public static final FieldKey deviceKey = FieldKey.of("device");
   public static final FieldKey logKey = FieldKey.of("log");
   public static final FieldKey rolloutsKey = FieldKey.of("rollouts");

   @Override
   public final void encode(Object value, Object output) throws IOException {
      SessionEvent event = (SessionEvent) value;
      EncoderOutput context = (EncoderOutput) output;
      // Any SessionEvent that is not a SessionEventData fails here with ClassCastException.
      SessionEventData data = (SessionEventData) event;
      long timestamp = data.timestamp;
      context.addLong(SessionEventEncoder.timestampKey, timestamp);
      String type = data.type;
      context.add(typeKey, type);
      context.add(appKey, data.app);
      context.add(deviceKey, data.device);
      context.add(logKey, data.log);
      context.add(rolloutsKey, data.rollouts);
   }
}
