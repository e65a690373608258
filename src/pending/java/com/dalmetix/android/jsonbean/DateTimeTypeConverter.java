package com.dalmetix.android.jsonbean;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

import unnamed.JsonReadContext;
import unnamed.ItemDeserializer;
import unnamed.JsonItem;
import unnamed.JsonTextItem;
import unnamed.JsonWriteContext;
import unnamed.ItemSerializer;
import unnamed.DateUtils;

public class DateTimeTypeConverter implements ItemSerializer<DateTime>, ItemDeserializer<DateTime> {

    @Override
    public DateTime deserialize(JsonItem json, Type type, JsonReadContext context) throws JsonParseException {
        // The JSON value is read as text, so a non-text value will not parse here.
        return DateUtils.parseDateTime(json.asText());
    }

    @Override
    public JsonItem serialize(DateTime date, Type type, JsonWriteContext context) {
        // Written with Joda's DateTime.toString(), which gives the ISO 8601 form with offset.
        return new JsonTextItem(date.toString());
    }
}
