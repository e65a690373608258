/*
 * Singleton encoder that writes OS data as four named fields: platform, version, buildVersion and
 * jailbroken. The field descriptors are built once as static constants and shared by every encode
 * call. The object is cast to OsDataValue, so any other OsData implementation fails with
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class OsDataEncoder implements ObjectEncoder {
    public static final OsDataEncoder INSTANCE = new OsDataEncoder();
    public static final FieldDescriptor platformKey = FieldDescriptor.of("platform");
    public static final FieldDescriptor versionKey = FieldDescriptor.of("version");
    public static final FieldDescriptor buildVersionKey = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor jailbrokenKey = FieldDescriptor.of("jailbroken");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        OsData osData = (OsData) obj;
        EncodingContext encodingContext = (EncodingContext) obj2;
        // Fields are added in a fixed order, once each per call.
        encodingContext.add(platformKey, ((OsDataValue) osData).platform);
        encodingContext.add(versionKey, ((OsDataValue) osData).version);
        encodingContext.add(buildVersionKey, ((OsDataValue) osData).buildVersion);
        encodingContext.add(jailbrokenKey, ((OsDataValue) osData).jailbroken);
    }
}
