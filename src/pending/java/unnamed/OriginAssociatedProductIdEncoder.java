/*
 * Singleton encoder that adds a PrivacyContextValue's originAssociatedProductId to an
 * EncodingContext under the key of the same name, failing with ClassCastException for other
 * argument types.
 */
package unnamed;

import java.io.IOException;

public final class OriginAssociatedProductIdEncoder implements ValueEncoder {
    public static final OriginAssociatedProductIdEncoder INSTANCE = new OriginAssociatedProductIdEncoder();
    public static final FieldKey ORIGIN_ASSOCIATED_PRODUCT_ID_DESCRIPTOR = FieldKey.of("originAssociatedProductId");

    @Override
    public void encode(Object value, Object context) throws IOException {
        ((EncodingContext) context).add(ORIGIN_ASSOCIATED_PRODUCT_ID_DESCRIPTOR,
                ((PrivacyContextValue) value).originAssociatedProductId);
    }
}
