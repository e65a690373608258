package unnamed;

public interface ValueProvider {
  /**
   * Returns the value of property for the receiver thisRef.
   */
  Object getValue(Object thisRef, PropertyRef property);
}
