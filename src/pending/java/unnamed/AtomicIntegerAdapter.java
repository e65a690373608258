/*
 * Converts AtomicInteger values to and from JSON numbers through the JsonInput and JsonOutput
 * streams.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter extends ValueAdapter {

    @Override
    public final Object read(JsonInput reader) {
        try {
            // A NumberFormatException raised while reading the number is rethrown as Gson's
            // JsonSyntaxException.
            return new AtomicInteger(reader.nextInt());
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public final void write(JsonOutput writer, Object value) throws IOException {
        AtomicInteger atomicInteger = (AtomicInteger) value;
        writer.writeValue(atomicInteger.get());
    }


}
