package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Gson under the name the app's files use; each member hands on to Gson. */
public final class JsonConverter {
    public final Gson gson;

    public JsonConverter() {
        this(new Gson());
    }

    public JsonConverter(Gson gson) {
        this.gson = gson;
    }

    public final String toJson(Object value) {
        return gson.toJson(value);
    }

    public final String serialize(Object value) {
        return gson.toJson(value);
    }

    public final <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public final <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
