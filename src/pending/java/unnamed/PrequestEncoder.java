/*
 * Encodes a PrequestHolder by writing its prequest value under a single field named prequest; the
 * shared INSTANCE carries no state.
 */
package unnamed;

import java.io.IOException;

public final class PrequestEncoder implements ObjectEncoder {
    public static final PrequestEncoder INSTANCE = new PrequestEncoder();
    public static final FieldDescriptor PREQUEST_DESCRIPTOR = FieldDescriptor.of("prequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((EncodingContext) obj2).add(PREQUEST_DESCRIPTOR, ((PrequestHolderData) ((PrequestHolder) obj)).prequest);
    }
}
