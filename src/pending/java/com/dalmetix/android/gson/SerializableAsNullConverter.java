package com.dalmetix.android.gson;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.FieldExclusionAdapter;
import unnamed.Intrinsics;
import unnamed.SerializableAsNull;
import com.google.gson.annotations.SerializedName;

/**
 * Applies only to types that have at least one SerializableAsNull field. For all other types
 * create returns null.
 */
@StabilityInferred(parameters = 1)
public final class SerializableAsNullConverter implements TypeAdapterFactory {

    // JSON name of the field: the annotated name if present, else the field's own name
    public static final String jsonName(Field field) {
        Annotation[] declaredAnnotations = field.getDeclaredAnnotations();
        Intrinsics.checkNotNullExpressionValue(declaredAnnotations, "getDeclaredAnnotations(...)");
        ArrayList arrayList = new ArrayList();
        for (Annotation annotation : declaredAnnotations) {
            if (annotation instanceof SerializedName) {
                arrayList.add(annotation);
            }
        }
        // Only the first StringValue annotation on a field counts.
        SerializedName stringValue = (SerializedName) CollectionsKt.firstOrNull(arrayList);
        String value = stringValue != null ? stringValue.value() : null;
        return value == null ? field.getName() : value;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(type, "type");
        // getDeclaredFields scans the raw type itself only, so inherited fields are neither
        // matched nor listed.
        Field[] declaredFields = type.getRawType().getDeclaredFields();
        Intrinsics.checkNotNull(declaredFields);
        ArrayList<Field> fieldsWithNullable = new ArrayList<>();
        for (Field field : declaredFields) {
            Annotation[] declaredAnnotations = field.getDeclaredAnnotations();
            Intrinsics.checkNotNullExpressionValue(declaredAnnotations, "getDeclaredAnnotations(...)");
            ArrayList arrayList2 = new ArrayList();
            for (Annotation annotation : declaredAnnotations) {
                if (annotation instanceof SerializableAsNull) {
                    arrayList2.add(annotation);
                }
            }
            if (!arrayList2.isEmpty()) {
                fieldsWithNullable.add(field);
            }
        }
        ArrayList nullableFields = new ArrayList<String>(fieldsWithNullable.size());
        for (Field field : fieldsWithNullable) {
            Intrinsics.checkNotNull(field);
            nullableFields.add(jsonName(field));
        }
        // This holds every declared field, annotated ones included; those are filtered out below.
        ArrayList allFields = new ArrayList<String>(declaredFields.length);
        for (Field field : declaredFields) {
            Intrinsics.checkNotNull(field);
            allFields.add(jsonName(field));
        }
        // All field names except the nullable ones
        Iterable elements = (Iterable) CollectionsKt.toSet(nullableFields);
        // Matching is by JSON name, not by Field. Two fields with the same JSON name are dropped
        // together if either one is annotated.
        Intrinsics.checkNotNullParameter(elements, "elements");
        Collection excluded = (Collection) elements;
        List remainingFields;
        if (excluded.isEmpty()) {
            remainingFields = CollectionsKt.toList(allFields);
        } else {
            ArrayList arrayList4 = new ArrayList();
            for (Object obj : allFields) {
                if (!excluded.contains(obj)) {
                    arrayList4.add(obj);
                }
            }
            remainingFields = arrayList4;
        }
        // Example: field a, plus field b annotated StringValue("x") and SerializableAsNull. That
        // gives nullableFields [x], allFields [a, x] and remainingFields [a].
        return nullableFields.isEmpty() ? null : new FieldExclusionAdapter(gson, this, type, remainingFields);
    }
}
