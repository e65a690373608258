/*
 * JSON object value holding its members in a Gson LinkedTreeMap; equality and the hash code depend
 * only on those members.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;

public final class JsonObjectWrapper extends JsonValue {
    public final LinkedTreeMap members = new LinkedTreeMap<>(false);

    public final void addProperty(String str, String str2) {
        JsonValue element;
        // A null string is stored as the JSON null singleton rather than skipped, so the key is
        // still present.
        if (str2 == null) {
            element = JsonNullValue.INSTANCE;
        } else {
            element = new JsonPrimitiveValue(str2);
        }
        // A put replaces any earlier value stored under the same key.
        this.members.put(str, element);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof JsonObjectWrapper) && ((JsonObjectWrapper) obj).members.equals(this.members));
    }

    @Override
    public final int hashCode() {
        return this.members.hashCode();
    }
}
