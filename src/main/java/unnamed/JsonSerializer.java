package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson under the name the app's classes use (Gson itself is final): each member hands on to the
 * wrapped {@link Gson}; {@code fromJson(Class, String)}, {@code c} and {@code serialize} are the
 * short forms some callers use. {@link JsonConverter} is a further name of it.
 */
public class JsonSerializer {
    public final Gson gson;

    public JsonSerializer() {
        this(new Gson());
    }

    public JsonSerializer(Gson gson) {
        this.gson = gson;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public String serialize(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public <T> T c(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
