package com.dalmetix.android.gson;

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

import org.joda.time.DateTime;

import unnamed.DateParser;

/**
 * Writes a DateTime as its toString text and reads it back through DateParser.
 */
public class DateTimeTypeConverter implements JsonSerializer<Object>, JsonDeserializer<Object> {
    @Override
    public final JsonElement serialize(Object src, Type t, JsonSerializationContext jsc) {
        // src must not be null, because toString is called on it directly.
        DateTime dateTime = (DateTime) src;
        return new JsonPrimitive(dateTime.toString());
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext jsc) {
        // json must be a primitive that getAsString can read.
        return DateParser.parse(json.getAsString());
    }
}
