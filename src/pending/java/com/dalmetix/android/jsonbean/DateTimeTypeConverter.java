package com.dalmetix.android.jsonbean;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import unnamed.DateParser;

public class DateTimeTypeConverter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    @Override
    public DateTime deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // The JSON value is read as text, so a non-text value will not parse here.
        return DateParser.parse(json.getAsString());
    }

    @Override
    public JsonElement serialize(DateTime date, Type type, JsonSerializationContext context) {
        // Written with Joda's DateTime.toString(), which gives the ISO 8601 form with offset.
        return new JsonPrimitive(date.toString());
    }
}
