package com.dalmetix.android.gson;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.internal.bind.g;

import java.lang.reflect.Type;

import unnamed.CredentialValue;
import unnamed.dq1;
import unnamed.g52;
import unnamed.k72;
import unnamed.l72;
import unnamed.o72;
import unnamed.q72;
import unnamed.s72;
import unnamed.sr1;
import unnamed.x72;

/**
 * a builds a CredentialValue from an l72 and b turns one back; a CredentialValue here carries
 * either text or a value.
 */
@StabilityInferred(parameters = 1)
public final class StringObjectConverter implements s72, k72 {

    @Override
    public final Object a(final l72 json, final Type typeOfT, final dq1 context) {
        g52.h(typeOfT, "typeOfT");
        g52.h(context, "context");
        // A null l72 yields null, not an empty CredentialValue.
        if (json == null) {
            return null;
        }
        // JSON strings keep their text; any other value is read as a generic object
        if (!(json instanceof q72) || !(json.c().a instanceof String)) {
            final Object value = context.s(json, Object.class);
            return new CredentialValue(null, value, 1);
        }
        return new CredentialValue(json.c().d(), null, 2);
    }

    @Override
    public final l72 b(final Object src, final Type type, final dq1 context) {
        // The cast runs before any check, so a src of another type throws ClassCastException.
        final CredentialValue wrapper = (CredentialValue) src;
        g52.h(type, "typeOfSrc");
        g52.h(context, "context");
        if (wrapper != null) {
            final String text = wrapper.text;
            // Text takes precedence: when both are set, value is not written.
            if (text != null) {
                return new q72(text);
            }
            final Object object = wrapper.value;
            if (object != null) {
                // Write the wrapped object into a JSON tree
                final sr1 gson = ((g) context.c).c;
                gson.getClass();
                final Class valueClass = object.getClass();
                final x72 writer = new x72();
                gson.l(object, valueClass, writer);
                return writer.Y();
            }
        }
        // A null wrapper, or one with neither text nor value, gives o72.a.
        return o72.a;
    }
}
