/*
 * A singleton encoder that writes a files payload into the encoding context as two named fields,
 * files first and then orgId.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements ObjectEncoder {
    public static final FieldDescriptor FILES_DESCRIPTOR;
    public static final FieldDescriptor ORG_ID_DESCRIPTOR;
    public static final SessionEncoder INSTANCE;

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final FilesPayload filesPayload = (FilesPayload)o;
        final EncodingContext encodingContext = (EncodingContext)o2;
        // The payload must be a FilesPayloadValue. Any other FilesPayload fails this cast with a
        // ClassCastException.
        final FilesPayloadValue payload = (FilesPayloadValue)filesPayload;
        encodingContext.add(SessionEncoder.FILES_DESCRIPTOR, payload.files);
        encodingContext.add(SessionEncoder.ORG_ID_DESCRIPTOR, payload.orgId);
    }

    static {
        INSTANCE = new SessionEncoder();
        FILES_DESCRIPTOR = FieldDescriptor.of("files");
        ORG_ID_DESCRIPTOR = FieldDescriptor.of("orgId");
    }
}
