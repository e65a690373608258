/*
 * Collects form parts for a multipart request body and builds a payload from them. The boundary is
 * a random UUID string encoded as UTF-8, fixed when the builder is made. The content type starts
 * as MultipartPayload.defaultType and can be replaced only by a type whose main type is multipart.
 * build refuses an empty part list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.UUID;

import okio.ByteString;

public final class MultipartBodyBuilder {

    public final ByteString boundary;

    public ContentType type;

    public final ArrayList parts;

    public MultipartBodyBuilder() {
        String unique = UUID.randomUUID()
                .toString();
        NullChecks.checkExpressionValueIsNotNull(unique, "randomUUID().toString()");

        boundary = ByteStrings.encodeUtf8(unique);
        type = MultipartPayload.defaultType;

        parts = new ArrayList<>();
    }

    public final void addFormPart(String name, String stringValue) {
        // Only the value is null-checked; name is passed on unchecked.
        NullChecks.checkParameterIsNotNull(stringValue, "value");

        RequestPayload value = RequestPayloadFactory.create(
                stringValue,
                null
        );
        MultipartPart part = PartFactory.createFormData(name, null, value);
        parts.add(part);
    }

    public final void setType(ContentType type) {
        NullChecks.checkParameterIsNotNull(type, "type");
        // Only the main type is compared, so multipart/form-data and multipart/mixed both pass,
        // while text/plain throws.
        if (!type.type.equals("multipart")) {
            throw new IllegalArgumentException("multipart != " + type);
        } else {
            this.type = type;
        }
    }

    public final MultipartPayload build() {
        // Calling build before any addFormPart throws IllegalStateException.
        if (!(!parts.isEmpty())) {
            throw new IllegalStateException("Multipart body must have at least one part.");
        } else {
            return new MultipartPayload(
                    this.boundary,
                    this.type,
                    CollectionUtils.toImmutableList(this.parts)
            );
        }
    }
}
