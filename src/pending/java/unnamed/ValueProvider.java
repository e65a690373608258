package unnamed;
import kotlin.reflect.KProperty;

public interface ValueProvider {
  /**
   * Returns the value of property for the receiver thisRef.
   */
  Object getValue(Object thisRef, KProperty property);
}
