package com.dalmetix.android.gson;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import unnamed.CredentialValue;
import unnamed.Intrinsics;

/**
 * deserialize builds a CredentialValue from a JSON value and serialize turns one back; a CredentialValue here carries
 * either text or a value.
 */
@StabilityInferred(parameters = 1)
public final class StringObjectConverter implements JsonSerializer<Object>, JsonDeserializer<Object> {

    @Override
    public final Object deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        // A null JSON value yields null, not an empty CredentialValue.
        if (json == null) {
            return null;
        }
        // JSON strings keep their text; any other value is read as a generic object
        if (!json.isJsonPrimitive() || !json.getAsJsonPrimitive().isString()) {
            final Object value = context.deserialize(json, Object.class);
            return new CredentialValue(null, value, 1);
        }
        return new CredentialValue(json.getAsString(), null, 2);
    }

    @Override
    public final JsonElement serialize(final Object src, final Type type, final JsonSerializationContext context) {
        // The cast runs before any check, so a src of another type throws ClassCastException.
        final CredentialValue wrapper = (CredentialValue) src;
        Intrinsics.checkNotNullParameter(type, "typeOfSrc");
        Intrinsics.checkNotNullParameter(context, "context");
        if (wrapper != null) {
            final String text = wrapper.text;
            // Text takes precedence: when both are set, value is not written.
            if (text != null) {
                return new JsonPrimitive(text);
            }
            final Object object = wrapper.value;
            if (object != null) {
                // Write the wrapped object into a JSON tree
                return context.serialize(object, object.getClass());
            }
        }
        // A null wrapper, or one with neither text nor value, gives o72.a.
        return JsonNull.INSTANCE;
    }
}
