package unnamed;

import com.google.gson.Gson;

/** Gson under the name the Room converters and the v6 code use: the app's JsonSerializer. */
public final class JsonConverter extends JsonSerializer {
    public JsonConverter() {
        super();
    }

    public JsonConverter(Gson gson) {
        super(gson);
    }
}
