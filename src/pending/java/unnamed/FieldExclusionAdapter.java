package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Gson's own adapter for the type, except that a null field is written as null unless it is one of
 * the plain fields (those are left out as usual); reading is Gson's.
 */
public final class FieldExclusionAdapter<T> extends TypeAdapter<T> {
    private final TypeAdapter<T> delegate;
    private final List<String> plainFields;

    public FieldExclusionAdapter(Gson gson, TypeAdapterFactory skipPast, TypeToken<T> type, List<String> plainFields) {
        this.delegate = gson.getDelegateAdapter(skipPast, type);
        this.plainFields = plainFields;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        JsonElement tree = delegate.toJsonTree(value);
        if (!tree.isJsonObject()) {
            Streams.write(tree, out);
            return;
        }
        boolean serializeNulls = out.getSerializeNulls();
        out.setSerializeNulls(true);
        out.beginObject();
        for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
            if (entry.getValue() instanceof JsonNull && plainFields.contains(entry.getKey())) {
                continue;
            }
            out.name(entry.getKey());
            Streams.write(entry.getValue(), out);
        }
        out.endObject();
        out.setSerializeNulls(serializeNulls);
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }
}
