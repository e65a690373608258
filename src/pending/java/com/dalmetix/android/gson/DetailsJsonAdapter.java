package com.dalmetix.android.gson;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.internal.bind.f;

import java.lang.reflect.Type;

import unnamed.AdapterFactory;
import unnamed.Intrinsics;
import unnamed.JsonArray;
import unnamed.JsonDeserializer;
import unnamed.JsonNull;
import unnamed.JsonObjectWrapper;
import unnamed.JsonSerializer;
import unnamed.JsonTreeWriter;
import unnamed.JsonValue;
import unnamed.PathSink;

/**
 * Reads details as a string even when the JSON holds an array or object; those are kept as their
 * JSON text.
 */
@StabilityInferred(parameters = 1)
public final class DetailsJsonAdapter implements AdapterFactory, JsonDeserializer {
    @Override
    public JsonValue createAdapter(Object src, Type t, PathSink jsc) {
        String details = (String) src;
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(jsc, "jsc");
        JsonSerializer gson = ((f) jsc.context).c;
        JsonValue jsonElement;
        if (details == null) {
            jsonElement = JsonNull.INSTANCE;
        } else {
            // Serialize the string into a JSON tree
            JsonTreeWriter writer = new JsonTreeWriter();
            gson.toJson(details, details.getClass(), writer);
            jsonElement = writer.get();
        }
        Intrinsics.checkNotNullExpressionValue(jsonElement, "serialize(...)");
        return jsonElement;
    }

    @Override
    public Object deserialize(JsonValue json, Type typeOfT, PathSink jsc) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(jsc, "jsc");
        // Arrays and objects are turned back into JSON text rather than rejected.
        if (json instanceof JsonArray || json instanceof JsonObjectWrapper) {
            // This uses a new JsonSerializer, not the one reached through jsc.
            JsonSerializer gson = new JsonSerializer();
            String result = gson.toJson(json);
            Intrinsics.checkNotNull(result);
            return result;
        } else {
            // Other values go through the context as String. checkNotNull throws if the result is
            // null.
            Object result = jsc.deserialize(json, String.class);
            Intrinsics.checkNotNull(result);
            return (String) result;
        }
    }
}
