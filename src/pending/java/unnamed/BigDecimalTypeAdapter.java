/*
 * Adapter that reads a JSON value into a BigDecimal and writes a BigDecimal back.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.math.BigDecimal;

public class BigDecimalTypeAdapter extends mm4 {
    @Override
    public final Object a(j42 in) {
        // A JSON null is consumed and read as null; other tokens are read as strings, and a parse
        // failure becomes a JsonSyntaxException naming the value and path.
        if (in.U() == JsonToken.NULL) {
            in.N();
            return null;
        }
        String s = in.R();
        try {
            return SecureItemFragments.toBigDecimal(s);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException("Failed parsing '" + s + "' as BigDecimal; at path " + in.v(), e);
        }
    }

    @Override
    public final void b(s42 out, Object value) throws IOException {
        out.K((BigDecimal) value);
    }
}
