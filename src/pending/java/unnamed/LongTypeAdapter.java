/*
 * JSON adapter for Long values: a null token reads as null, and a null number writes as JSON null.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public class LongTypeAdapter extends mm4 {
    @Override
    public final Object readJson(JsonReader3 reader) {
        Long result;
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            result = null;

        }else {
            result = Long.valueOf(reader.nextLong());
        }

        return result;

    }
    @Override
    public final void writeJson(s42 writer, Object object) throws IOException {
        Number number = (Number) object;
        if (number == null) {
            writer.nullValue();
        }else {
            // Writes the number's string form, so any Number subclass is accepted, not only Long.
            writer.writeValue(number.toString());
        }
    }
}
