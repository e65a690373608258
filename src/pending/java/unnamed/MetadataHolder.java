package unnamed;

public interface MetadataHolder extends ReflectiveFunction, BinaryFunction {
}
