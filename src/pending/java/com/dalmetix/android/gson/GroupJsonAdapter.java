package com.dalmetix.android.gson;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.internal.bind.f;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.AdapterFactory;
import unnamed.Intrinsics;
import unnamed.JsonDeserializer;
import unnamed.JsonNull;
import unnamed.JsonSerializer;
import unnamed.JsonTreeWriter;
import unnamed.JsonValue;
import unnamed.PathSink;

/**
 * Converts between a list of groups and JSON. Reading never throws: any failure yields null, so
 * callers must handle a null list.
 */
@StabilityInferred(parameters = 1)
public final class GroupJsonAdapter implements AdapterFactory, JsonDeserializer {
    @Override
    public JsonValue createAdapter(Object src, Type t, PathSink jsc) {
        // src is cast before the checks, and a null src is allowed: it becomes JsonNull.
        List group = (List) src;
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(jsc, "jsc");
        JsonSerializer gson = ((f) jsc.context).c;
        JsonValue jsonElement;
        if (group == null) {
            jsonElement = JsonNull.INSTANCE;
        } else {
            // Serialize the list into a JSON tree
            JsonTreeWriter writer = new JsonTreeWriter();
            // Serializes with the list's runtime class, not with the declared type t.
            gson.toJson(group, group.getClass(), writer);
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
        try {
            // The TypeToken subclass keeps the generic element type, which List.class alone would
            // lose.
            Type type = new GroupJsonAdapter$deserialize$type$1().getType();
            return (List) jsc.deserialize(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
