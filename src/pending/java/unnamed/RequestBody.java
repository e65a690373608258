/*
 * Abstract request body with static factories in two argument orders, content type first
 * (annotated @rr0) or content first. String content goes to stringToRequestBody, File and
 * ByteString content are wrapped in ej3, and byte arrays go to bytesToRequestBody with an offset
 * and a count. Subclasses supply the length, the type and the writing; isDuplex and isOneShot
 * default to false.
 */
package unnamed;

import java.io.File;

import okio.ByteString;

public abstract class RequestBody {
    /**
     * Subclasses override this to report a duplex body; the base answer is false.
     */
    public boolean isDuplex() {
        return false;
    }

    public boolean isOneShot() {
        return false;
    }

    public static final RequestBodyKt Companion = new RequestBodyKt();

    @rr0
    public static final RequestBody create(final hl2 contentType, final String content) {
        Companion.getClass();
        Intrinsics.checkNotNullParameter(content, "content");
        // A null contentType is passed through unchecked; only content is checked here.
        return RequestBodyKt.stringToRequestBody(content, contentType);
    }

    public static final RequestBody create(String content, hl2 contentType) {
        Companion.getClass();
        return RequestBodyKt.stringToRequestBody(content, contentType);
    }

    @rr0
    public static final RequestBody create(final hl2 contentType, final File file) {
        Companion.getClass();
        Intrinsics.checkNotNullParameter(file, "file");
        // The trailing 0 here and 1 in the ByteString overloads tell ej3 which kind of content it
        // holds.
        return new ej3(contentType, file, 0);
    }

    public static final RequestBody create(File file, hl2 contentType) {
        Companion.getClass();
        Intrinsics.checkNotNullParameter(file, "<this>");
        return new ej3(contentType, file, 0);
    }

    @rr0
    public static final RequestBody create(final hl2 contentType, final ByteString content) {
        Companion.getClass();
        Intrinsics.checkNotNullParameter(content, "content");
        return new ej3(contentType, content, 1);
    }

    public static final RequestBody create(ByteString byteString, hl2 contentType) {
        Companion.getClass();
        Intrinsics.checkNotNullParameter(byteString, "<this>");
        return new ej3(contentType, byteString, 1);
    }

    @rr0
    public static final RequestBody create(hl2 contentType, byte[] content) {
        Companion.getClass();
        Intrinsics.checkNotNullParameter(content, "content");
        // Uses the whole array: offset 0 and a count equal to the array length.
        return RequestBodyKt.bytesToRequestBody(contentType, content, 0, content.length);
    }

    // the last argument marks which of the trailing parameters take their defaults
    public static final RequestBody create(byte[] bytes) {
        RequestBodyKt companion = Companion;
        companion.getClass();
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        // Mask 7 defaults every optional argument, so the null and 0 passed here are placeholders.
        // The overloads below pass 6 and then 4, clearing one bit each time the caller supplies
        // contentType and then offset.
        return RequestBodyKt.bytesToRequestBodyWithDefaults(companion, bytes, null, 0, 7);
    }

    public static final RequestBody create(byte[] bytes, hl2 contentType) {
        RequestBodyKt companion = Companion;
        companion.getClass();
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        return RequestBodyKt.bytesToRequestBodyWithDefaults(companion, bytes, contentType, 0, 6);
    }

    public static final RequestBody create(byte[] bytes, hl2 contentType, int offset) {
        RequestBodyKt companion = Companion;
        companion.getClass();
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        return RequestBodyKt.bytesToRequestBodyWithDefaults(companion, bytes, contentType, offset, 4);
    }

    @rr0
    public static final RequestBody create(hl2 contentType, byte[] content, int offset) {
        Companion.getClass();
        Intrinsics.checkNotNullParameter(content, "content");
        return RequestBodyKt.bytesToRequestBody(contentType, content, offset, content.length);
    }

    @rr0
    public static final RequestBody create(hl2 contentType, byte[] content, int offset, int byteCount) {
        Companion.getClass();
        Intrinsics.checkNotNullParameter(content, "content");
        // offset and byteCount are passed through as given.
        return RequestBodyKt.bytesToRequestBody(contentType, content, offset, byteCount);
    }

    public static final RequestBody create(byte[] bytes, hl2 contentType, int offset, int byteCount) {
        Companion.getClass();
        return RequestBodyKt.bytesToRequestBody(contentType, bytes, offset, byteCount);
    }

    public abstract long contentLength();

    public abstract hl2 contentType();

    public abstract void writeTo(ax sink);
}
