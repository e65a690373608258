package com.dalmetix.android.jsonbean;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import unnamed.JsonConverter;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Lets a String field accept either a plain JSON value or a nested object or array.
 */
public class FuckingApiJsonAdapter implements JsonSerializer<String>, JsonDeserializer<String> {

    // Structured values are kept as their raw JSON text instead of being read as a plain string
    @Override
    public String deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        return json.isJsonObject() || json.isJsonArray() ? new JsonConverter().toJson(json) : context.deserialize(json, String.class);
    }

    @Override
    public JsonElement serialize(String object, Type type, JsonSerializationContext context) {
        // Serialization is handed to the context unchanged, so raw JSON kept by deserialize goes
        // out as a plain string.
        return context.serialize(object);
    }
}
