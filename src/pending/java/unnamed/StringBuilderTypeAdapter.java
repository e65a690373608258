package unnamed;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

/**
 * A TypeAdapter implementation for encoding/decoding StringBuilder objects.
 */
public class StringBuilderTypeAdapter extends TypeAdapter {

  @Override
  public final Object read(JsonReader in) throws IOException {
    // JSON null reads as null. Any other value must be a string and produces a new builder.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    return new StringBuilder(in.nextString());
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    StringBuilder builder = (StringBuilder) value;
    // A null builder is written as JSON null.
    out.value(builder != null ? builder.toString() : null);
  }
}
