package unnamed;

import java.util.HashMap;

public final class PrimitiveRegistry {

    public final HashMap primitiveFactories;
    public final HashMap keyCreators;

    public PrimitiveRegistry(PrimitiveRegistryBuilder builder) {
        this.primitiveFactories =
                new HashMap(builder.primitiveFactories);
        this.keyCreators = new HashMap(builder.keyCreators);
    }

}
