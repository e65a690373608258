package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class KeyTypeManager {
    public final Class<?> protoClass;
    public final Class<?> primitiveClass;
    public final Map<Class<?>, PrimitiveFactory> primitiveFactories;

    public KeyTypeManager(Class<?> cls, PrimitiveFactory... primitiveFactoryArr) {
        this.protoClass = cls;
        Map<Class<?>, PrimitiveFactory> hashMap = new HashMap<>();
        for (PrimitiveFactory primitiveFactory : primitiveFactoryArr) {
            if (hashMap.containsKey(primitiveFactory.primitiveClass)) {
                throw new IllegalArgumentException(AbstractKeyPair.appendClassName(primitiveFactory.primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
            }
            hashMap.put(primitiveFactory.primitiveClass, primitiveFactory);
        }
        if (primitiveFactoryArr.length > 0) {
            this.primitiveClass = primitiveFactoryArr[0].primitiveClass;
        } else {
            this.primitiveClass = Void.class;
        }
        this.primitiveFactories = Collections.unmodifiableMap(hashMap);
    }

    public TinkFipsUtil.AlgorithmFipsCompatibility getFipsCompatibility() {
        return TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;
    }

    public abstract KeyFormat2 createKeyFormat();

    public abstract String getKeyType();

    public abstract KeyData.KeyMaterialType getKeyMaterialType();

    public final Object getPrimitive(PrimitiveKey keyProto, Class<?> cls) throws GeneralSecurityException {
        PrimitiveFactory primitiveFactory = this.primitiveFactories.get(cls);
        if (primitiveFactory == null) {
            throw new IllegalArgumentException("Requested primitive class " + cls.getCanonicalName() + " not supported.");
        }
        return primitiveFactory.getPrimitive(keyProto);
    }

    public abstract PrimitiveKey parseKey(ByteString byteString) throws InvalidProtocolBufferException;

    public abstract void validateKey(PrimitiveKey keyProto) throws GeneralSecurityException;
}
