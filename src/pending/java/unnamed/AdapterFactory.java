package unnamed;

import java.lang.reflect.Type;

/**
 * Converts a Java object into a {@link JsonValue}.
 */
public interface AdapterFactory {

  /**
   * Creates a {@link JsonValue} from the given object and type.
   *
   * @param object the object containing the data
   * @param type the type of the object
   * @param pathSink context passed along with the conversion
   * @return the created {@link JsonValue}
   */
  JsonValue createAdapter(Object object, Type type, PathSink pathSink);
}
