/*
 * Static helpers that read and write a Compose MutableDoubleState, either as a primitive double or
 * as a boxed object. getDouble and setDouble delegate to getDoubleValue and setDoubleValue, which
 * call the state directly.
 */
package unnamed;

import androidx.compose.runtime.MutableDoubleState;

public abstract class DoubleStateKt {
    public static Double getDoubleValue(MutableDoubleState mutableDoubleState) {
        return mutableDoubleState.getDoubleValue();
    }

    public static Object getValue(MutableDoubleState mutableDoubleState) {
        return mutableDoubleState.getValue();
    }

    public static void setDoubleValue(MutableDoubleState mutableDoubleState, double d) {
        mutableDoubleState.setDoubleValue(d);
    }

    public static void setValue(MutableDoubleState mutableDoubleState, Object obj) {
        // Any Number is accepted and converted with doubleValue, so an Integer 3 is stored as 3.0.
        // A non-Number argument throws ClassCastException.
        mutableDoubleState.setValue(((Number) obj).doubleValue());
    }

    public static double getDouble(MutableDoubleState mutableDoubleState) {
        return getDoubleValue(mutableDoubleState);
    }

    public static void setDouble(MutableDoubleState mutableDoubleState, double d) {
        setDoubleValue(mutableDoubleState, d);
    }
}
