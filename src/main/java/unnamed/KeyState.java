package unnamed;

import android.content.pm.ServiceInfo;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class KeyState implements ObjectConstructor<Object>, NamedEntity {
    public static final KeyState TINK = new KeyState("TINK", 0);
    public static final KeyState CRUNCHY = new KeyState("CRUNCHY", 0);
    public static final KeyState NO_PREFIX = new KeyState("NO_PREFIX", 0);
    public static final KeyState ENABLED = new KeyState("ENABLED", 1);
    public static final KeyState DISABLED = new KeyState("DISABLED", 1);
    public static final KeyState DESTROYED = new KeyState("DESTROYED", 1);
    public final int kind;
    public String serviceName;

    public KeyState(int i) {
        this.kind = i;
    }

    @Override
    public final String getServiceName() {
        return this.serviceName;
    }

    @Override
    public final Object construct() {
        switch (this.kind) {
            case 3:
                throw new JsonIOException(this.serviceName);
            default:
                throw new JsonIOException(this.serviceName);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return this.serviceName;
            case 1:
                return this.serviceName;
            default:
                return super.toString();
        }
    }

    public KeyState(ServiceInfo serviceInfo) {
        this.kind = 6;
        this.serviceName = serviceInfo.name;
    }

    public KeyState(String str, int i) {
        this.kind = i;
        this.serviceName = str;
    }
}
