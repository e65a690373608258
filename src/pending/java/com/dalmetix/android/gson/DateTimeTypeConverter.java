package com.dalmetix.android.gson;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

import unnamed.AdapterFactory;
import unnamed.DateParser;
import unnamed.JsonDeserializer;
import unnamed.JsonPrimitive;
import unnamed.JsonValue;
import unnamed.PathSink;

/**
 * Writes a DateTime as its toString text and reads it back through DateParser.
 */
public class DateTimeTypeConverter implements AdapterFactory, JsonDeserializer {
    @Override
    public final JsonValue createAdapter(Object src, Type t, PathSink jsc) {
        // src must not be null, because toString is called on it directly.
        DateTime dateTime = (DateTime) src;
        return new JsonPrimitive(dateTime.toString());
    }

    @Override
    public final Object deserialize(JsonValue json, Type typeOfT, PathSink jsc) {
        // json must be a primitive that getAsString can read.
        return DateParser.parse(json.getAsString());
    }
}
