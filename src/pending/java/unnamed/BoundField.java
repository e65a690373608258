/*
 * Binds one reflected Java field to its JSON name and adapters for writing an object out.
 * writeField reads the value through the accessor method when one is set, or straight from the
 * field otherwise. It then emits the name followed by the value through writeTypeAdapter.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BoundField {
    public final String fieldName;
    public final TypeAdapter typeAdapter;
    public final TypeAdapter writeTypeAdapter;
    public final boolean checkAccess;
    public final Method accessor;
    public final Field field;
    public final String name;
    public final boolean serialized;
    public final boolean deserialized;
    public BoundField(final String name, final Field field, final boolean checkAccess, final Method accessor, final TypeAdapter typeAdapter, final TypeAdapter writeTypeAdapter, final boolean serialized, final boolean deserialized) {
        this.checkAccess = checkAccess;
        this.accessor = accessor;
        this.typeAdapter = typeAdapter;
        this.writeTypeAdapter = writeTypeAdapter;
        this.serialized = serialized;
        this.deserialized = deserialized;
        this.name = name;
        this.field = field;
        // fieldName always comes from the reflected field, while name is the key written to JSON,
        // so the two can differ.
        fieldName = field.getName();
    }

    public final void writeField(
            final JsonWriter jsonWriter,
            final Object wrapper
        ) throws IOException,
                 IllegalAccessException
    {
        final Field field = this.field;
        final boolean checkAccess = this.checkAccess;
        final Method accessor = this.accessor;
        // With checkAccess set, the object and whichever member will be read, accessor or field,
        // are passed to ReflectiveTypeAdapterFactory.b before the read.
        if (checkAccess) {
            if (accessor == null) {
                ReflectiveTypeAdapterFactory.b(wrapper, field);
            } else {
                ReflectiveTypeAdapterFactory.b(wrapper, accessor);
            }
        }
        Object fieldValue;
        if (accessor != null) {
            try {
                fieldValue = accessor.invoke(wrapper);
            } catch (final InvocationTargetException invocationTargetException) {
                // An exception thrown inside the accessor is rethrown as JsonIOException, carrying
                // the accessor's description and the original cause rather than the reflection
                // wrapper.
                final String accessor1 = ReflectionSupport.d(accessor, false);
                throw new JsonIOException("Accessor " + accessor1 + " threw exception", invocationTargetException.getCause());
            }
        } else {
            fieldValue = field.get(wrapper);
        }
        // A value that is the very object being written is skipped entirely, with neither name nor
        // value emitted, so an object never writes itself as its own field.
        if (fieldValue == wrapper) {
            return;
        }
        jsonWriter.t(name);
        writeTypeAdapter.b(jsonWriter, fieldValue);
    }
}
