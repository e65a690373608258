/*
 * Stateless encoder, shared through INSTANCE, that writes fields a, b and c of an AddressData
 * under the keys name, code and address.
 */
package unnamed;

import java.io.IOException;

public final class AddressEncoder implements ObjectEncoder {
    public static final AddressEncoder INSTANCE = new AddressEncoder();
    public static final FieldDescriptor NAME_KEY = FieldDescriptor.a("name");
    public static final FieldDescriptor CODE_KEY = FieldDescriptor.a("code");
    public static final FieldDescriptor ADDRESS_KEY = FieldDescriptor.a("address");

    @Override
    public final void encode(final Object value, final Object ctx) throws IOException {
        // The value is cast to Address and then to AddressData, so anything that is not an
        // AddressData fails with ClassCastException before any key is written.
        final Address data =
                (Address) value;
        final EncodingContext objectEncoderContext = (EncodingContext) ctx;
        final AddressData data1 = (AddressData) data;
        objectEncoderContext.a(NAME_KEY, data1.a);
        objectEncoderContext.a(CODE_KEY, data1.b);
        objectEncoderContext.f(ADDRESS_KEY, data1.c);
    }
}
