package unnamed;

public interface PropertyWriter extends ValueProvider {
    /**
     * Sets property on obj to obj2.
     */
    void setValue(Object obj, PropertyRef property, Object obj2);
}
