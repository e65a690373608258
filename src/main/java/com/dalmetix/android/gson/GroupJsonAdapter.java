/*
 * Converts lists of group responses to and from JSON for Gson, in the same way as the account
 * adapter. Serialization writes JSON null for a null list, and otherwise delegates to the context
 * using the list's runtime class. Deserialization asks the context for a list of
 * ContainerGroupResponse, using the companion TypeToken subclass for the generic type. Any
 * exception during parsing results in null.
 */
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
import java.util.List;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class GroupJsonAdapter implements JsonSerializer<Object>, JsonDeserializer<Object> {
    @Override
    public JsonElement serialize(Object src, Type t, JsonSerializationContext jsc) {
        // The cast runs first, so a source that is not a List throws ClassCastException before
        // anything else happens.
        List group = (List) src;
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(jsc, "jsc");
        JsonElement jsonElement;
        if (group == null) {
            jsonElement = JsonNull.INSTANCE;
        } else {
            jsonElement = jsc.serialize(group, group.getClass());
        }
        Intrinsics.checkNotNullExpressionValue(jsonElement, "serialize(...)");
        return jsonElement;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext jsc) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(jsc, "jsc");
        try {
            // Subclassing TypeToken keeps the full generic list type at runtime, so elements are
            // built as group responses.
            Type type = new GroupJsonAdapter$deserialize$type$1().getType();
            return (List) jsc.deserialize(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
