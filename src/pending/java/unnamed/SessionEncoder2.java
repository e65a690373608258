/*
 * Singleton encoder that writes a session record field by field through an EncodingContext. Each
 * descriptor is created once by name through FieldDescriptor.a, and encode casts the input to hk
 * and writes twelve fields in the order they are declared.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder2 implements ObjectEncoder {

    public static final SessionEncoder2 INSTANCE = new SessionEncoder2();
    public static final FieldDescriptor generatorField = FieldDescriptor.a("generator");
    public static final FieldDescriptor identifierField = FieldDescriptor.a("identifier");
    public static final FieldDescriptor appQualitySessionIdField = FieldDescriptor.a("appQualitySessionId");
    public static final FieldDescriptor startedAtField = FieldDescriptor.a("startedAt");
    public static final FieldDescriptor endedAtField = FieldDescriptor.a("endedAt");
    public static final FieldDescriptor crashedField = FieldDescriptor.a("crashed");
    public static final FieldDescriptor appField = FieldDescriptor.a("app");
    public static final FieldDescriptor userField = FieldDescriptor.a("user");
    public static final FieldDescriptor osField = FieldDescriptor.a("os");
    public static final FieldDescriptor deviceField = FieldDescriptor.a("device");
    public static final FieldDescriptor eventsField = FieldDescriptor.a("events");
    public static final FieldDescriptor generatorTypeField = FieldDescriptor.a("generatorType");

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        di0 session = (di0)obj;
        EncodingContext objectEncoderContext2 = (EncodingContext)objectEncoderContext;
        hk crashlyticsSession = (hk)session;
        objectEncoderContext2.a(generatorField, crashlyticsSession.a);
        // The identifier is written as bytes in the CharsetConstants.a charset, not as a string.
        objectEncoderContext2.a(identifierField, crashlyticsSession.b.getBytes(CharsetConstants.a));
        objectEncoderContext2.a(appQualitySessionIdField, crashlyticsSession.c);
        // The context method varies by field: f for startedAt, c for crashed, d for generatorType,
        // and a for every other field.
        objectEncoderContext2.f(startedAtField, crashlyticsSession.d);
        objectEncoderContext2.a(endedAtField, crashlyticsSession.e);
        objectEncoderContext2.c(crashedField, crashlyticsSession.f);
        objectEncoderContext2.a(appField, crashlyticsSession.g);
        objectEncoderContext2.a(userField, crashlyticsSession.h);
        objectEncoderContext2.a(osField, crashlyticsSession.i);
        objectEncoderContext2.a(deviceField, crashlyticsSession.j);
        objectEncoderContext2.a(eventsField, crashlyticsSession.k);
        // A value that is not an hk fails with ClassCastException before any field is written.
        objectEncoderContext2.d(generatorTypeField, crashlyticsSession.l);

    }
}
