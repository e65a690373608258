/*
 * Type adapter that defers building its real adapter. On the first read or write it asks factory
 * for one for excluder and typeToken, caches it in delegate and forwards to it from then on.
 * skipRead and skipWrite short-circuit one direction without ever building the delegate.
 */
package unnamed;

import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class LazyTypeAdapter extends mm4 {
    /**
     * Volatile so a built delegate is seen by other threads; two threads may both build one, and
     * the last write stays.
     */
    public volatile mm4 delegate;
    public final cp1 factory;
    public final TypeToken typeToken;
    public final Excluder excluder;
    public final boolean skipRead;
    public final boolean skipWrite;

    public LazyTypeAdapter(Excluder excluder, boolean z, boolean z2, cp1 factory, TypeToken typeToken) {
        this.excluder = excluder;
        this.skipRead = z;
        this.skipWrite = z2;
        this.factory = factory;
        this.typeToken = typeToken;
    }

    @Override
    public final Object a(JsonReader3 jsonReader3) throws MalformedURLException, UnknownHostException {
        if (skipRead) {
            jsonReader3.h0();
            return null;
        }
        mm4 typeAdapter = delegate;
        if (typeAdapter == null) {
            typeAdapter = factory.g(excluder, typeToken);
            delegate = typeAdapter;
        }
        return typeAdapter.a(jsonReader3);
    }

    @Override
    public final void b(s42 jsonWriter, Object obj) throws IOException {
        if (skipWrite) {
            jsonWriter.v();
            return;
        }
        mm4 typeAdapter = delegate;
        if (typeAdapter == null) {
            typeAdapter = factory.g(excluder, typeToken);
            delegate = typeAdapter;
        }
        typeAdapter.b(jsonWriter, obj);
    }
}
