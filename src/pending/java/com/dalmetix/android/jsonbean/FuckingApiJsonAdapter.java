package com.dalmetix.android.jsonbean;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import unnamed.JsonConverter;
import unnamed.JsonReadContext;
import unnamed.ItemDeserializer;
import unnamed.JsonItem;
import unnamed.JsonWriteContext;
import unnamed.ItemSerializer;

/**
 * Lets a String field accept either a plain JSON value or a nested object or array.
 */
public class FuckingApiJsonAdapter implements ItemSerializer<String>, ItemDeserializer<String> {

    // Structured values are kept as their raw JSON text instead of being read as a plain string
    @Override
    public String deserialize(JsonItem json, Type type, JsonReadContext context) throws JsonParseException {
        return json.isStructured() ? new JsonConverter().toJson(json) : context.deserialize(json, String.class);
    }

    @Override
    public JsonItem serialize(String object, Type type, JsonWriteContext context) {
        // Serialization is handed to the context unchanged, so raw JSON kept by deserialize goes
        // out as a plain string.
        return context.serialize(object);
    }
}
