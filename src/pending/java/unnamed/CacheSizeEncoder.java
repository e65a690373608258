/*
 * Singleton encoder that writes a cache-size record as two fields, current and maximum size. Each
 * field's descriptor is built once in the static block and carries a one-entry property map keyed
 * by w73.class.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class CacheSizeEncoder implements ObjectEncoder {

    public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();
    public static final FieldDescriptor currentCacheSizeDescriptor;
    public static final FieldDescriptor maxCacheSizeDescriptor;

    static {
        ug currentCacheSizeProtobuf = ug.f();
        // Setting c to 1 here and 2 below is the only difference between the two descriptors' tag
        // values, which keeps the two fields apart.
        currentCacheSizeProtobuf.c = 1;
        tg currentCacheSizeTag = currentCacheSizeProtobuf.e();
        HashMap currentCacheSizeProperties = new HashMap<>();
        currentCacheSizeProperties.put(w73.class, currentCacheSizeTag);
        currentCacheSizeDescriptor = new FieldDescriptor("currentCacheSizeBytes",
                Collections.unmodifiableMap(new HashMap<>(currentCacheSizeProperties)));
        ug maxCacheSizeProtobuf = ug.f();
        maxCacheSizeProtobuf.c = 2;
        tg maxCacheSizeTag = maxCacheSizeProtobuf.e();
        HashMap maxCacheSizeProperties = new HashMap<>();
        maxCacheSizeProperties.put(w73.class, maxCacheSizeTag);
        maxCacheSizeDescriptor = new FieldDescriptor("maxCacheSizeBytes",
                Collections.unmodifiableMap(new HashMap<>(maxCacheSizeProperties)));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        vb4 cacheSize = (vb4)obj;
        EncodingContext objectEncoderContext2 = (EncodingContext)objectEncoderContext;
        // Writes vb4's a as the current size and b as the maximum, in that order, through the
        // context's f method.
        objectEncoderContext2.f(currentCacheSizeDescriptor, cacheSize.a);
        objectEncoderContext2.f(maxCacheSizeDescriptor, cacheSize.b);
    }
}
