package unnamed;

import com.google.gson.Gson;

/** Gson ({@link JsonSerializer}) under another name. */
public class JsonConverter extends JsonSerializer {
    public JsonConverter() {
    }

    public JsonConverter(Gson gson) {
        super(gson);
    }
}
