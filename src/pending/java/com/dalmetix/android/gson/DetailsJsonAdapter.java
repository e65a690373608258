package com.dalmetix.android.gson;

import androidx.compose.runtime.internal.StabilityInferred;


import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import unnamed.Intrinsics;
import unnamed.JsonConverter;

/**
 * Reads details as a string even when the JSON holds an array or object; those are kept as their
 * JSON text.
 */
@StabilityInferred(parameters = 1)
public final class DetailsJsonAdapter implements JsonSerializer<Object>, JsonDeserializer<Object> {
    @Override
    public JsonElement serialize(Object src, Type t, JsonSerializationContext jsc) {
        String details = (String) src;
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(jsc, "jsc");
        JsonElement jsonElement;
        if (details == null) {
            jsonElement = JsonNull.INSTANCE;
        } else {
            // Serialize the string into a JSON tree
            jsonElement = jsc.serialize(details, details.getClass());
        }
        Intrinsics.checkNotNullExpressionValue(jsonElement, "serialize(...)");
        return jsonElement;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext jsc) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(jsc, "jsc");
        // Arrays and objects are turned back into JSON text rather than rejected.
        if (json instanceof JsonArray || json instanceof JsonObject) {
            // This uses a new JsonSerializer, not the one reached through jsc.
            String result = new JsonConverter().toJson(json);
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
