/*
 * Base for JSON values: subclasses override getAsString where they support it, and toString writes
 * the value back out as JSON text.
 */
package unnamed;

import com.google.gson.Strictness;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonValue {
    public final JsonObjectWrapper asJsonObject() {
        if (this instanceof JsonObjectWrapper) {
            return (JsonObjectWrapper) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    @Override
    public final String toString() {
        try {
            StringWriter writer = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(writer);
            // Lenient strictness lets the writer output values that strict JSON rejects, such as
            // NaN.
            jsonWriter.setStrictness(Strictness.LENIENT);
            com.google.gson.internal.bind.h.z.getClass();
            TypeAdapterWriter.write(this, jsonWriter);
            return writer.toString();
        } catch (IOException e) {
            // A StringWriter does not throw IOException, so reaching here is treated as
            // impossible.
            throw new AssertionError(e);
        }
    }
}
