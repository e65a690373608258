/*
 * Encodes a throwable record into an encoding context as five named fields: type, reason, frames,
 * causedBy and overflowCount. INSTANCE is a single shared encoder, and its keys are built once as
 * static constants.
 */
package unnamed;

import java.io.IOException;

public final class ThrowableEncoder implements lt2 {
    public static final ThrowableEncoder INSTANCE = new ThrowableEncoder();

    public static final v81 TYPE_KEY = v81.a("type");
    public static final v81 REASON_KEY = v81.a("reason");
    public static final v81 FRAMES_KEY = v81.a("frames");
    public static final v81 CAUSED_BY_KEY = v81.a("causedBy");
    public static final v81 OVERFLOW_COUNT_KEY = v81.a("overflowCount");

    @Override
    public final void a(Object value, Object context) throws IOException {
        // The value must be both a ThrowableSource and a ThrowableInfo. Any other type throws
        // ClassCastException.
        ThrowableSource throwableSource = (ThrowableSource) value;
        EncodingContext encodingContext = (EncodingContext) context;
        ThrowableInfo throwableInfo = (ThrowableInfo) throwableSource;

        encodingContext.add(TYPE_KEY, throwableInfo.type);
        encodingContext.add(REASON_KEY, throwableInfo.reason);
        encodingContext.add(FRAMES_KEY, throwableInfo.frames);
        encodingContext.add(CAUSED_BY_KEY, throwableInfo.causedBy);
        // overflowCount is a primitive, so it goes through addInt instead of add.
        encodingContext.addInt(OVERFLOW_COUNT_KEY, throwableInfo.overflowCount);
    }
}
