/*
 * Contract for building an object from data read through a JsonReader2, possibly throwing
 * JSONException.
 */
package unnamed;

import org.json.JSONException;

public interface JsonParser {
	Object parse(JsonReader2 reader) throws JSONException;
}
