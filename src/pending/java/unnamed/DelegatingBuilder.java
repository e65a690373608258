package unnamed;

public final class DelegatingBuilder extends EncodableObject {
    public IdentifiedValue builder;

    public DelegatingBuilder(ObjectId identifier, EncodableObject value) {
        this.builder = new IdentifiedValue(identifier, value);
    }

    @Override
    public final PrimitiveObject toPrimitive() {
        return this.builder.toPrimitive();
    }

    public DelegatingBuilder() {}
}
