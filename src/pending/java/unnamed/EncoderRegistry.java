/*
 * Static setup sets DEFAULT_VALUE to 0 and passes Encoder.a with this class and with cm to a local
 * EncoderMap.
 */
package unnamed;

public abstract class EncoderRegistry {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        EncoderMap encoders = new EncoderMap();
        Class<EncoderRegistry> type = EncoderRegistry.class;
        Encoder encoder = Encoder.a;
        encoders.a(type, encoder);
        encoders.a(cm.class, encoder);
    }
}
