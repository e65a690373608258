/*
 * Singleton encoder that writes a ContentHolderValue's content into an EncodingContext under the
 * field key content; other argument types fail the casts.
 */
package unnamed;

import java.io.IOException;

public final class ContentEncoder implements ValueEncoder {
    public static final ContentEncoder INSTANCE = new ContentEncoder();
    public static final FieldKey CONTENT_DESCRIPTOR = FieldKey.of("content");

    @Override
    public void encode(Object value, Object context) throws IOException {
        ((EncodingContext) context).add(CONTENT_DESCRIPTOR, ((ContentHolderValue) value).content);
    }
}
