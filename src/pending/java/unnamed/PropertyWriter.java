package unnamed;
import kotlin.reflect.KProperty;

public interface PropertyWriter extends ValueProvider {
    /**
     * Sets property on obj to obj2.
     */
    void setValue(Object obj, KProperty property, Object obj2);
}
