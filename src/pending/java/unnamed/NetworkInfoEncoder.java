/*
 * Singleton encoder that writes a network info object as two named fields, networkType and
 * mobileSubtype, into the encoding context. The object is cast to ConnectionInfo, so any other
 * NetworkInfo implementation fails with ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldDescriptor networkTypeKey = FieldDescriptor.of("networkType");
    public static final FieldDescriptor mobileSubtypeKey = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        NetworkInfo networkInfo = (NetworkInfo) obj;
        EncodingContext encodingContext = (EncodingContext) obj2;
        encodingContext.add(networkTypeKey, ((ConnectionInfo) networkInfo).networkType);
        encodingContext.add(mobileSubtypeKey, ((ConnectionInfo) networkInfo).mobileSubtype);
    }
}
