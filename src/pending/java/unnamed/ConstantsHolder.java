package unnamed;

public abstract class ConstantsHolder {
    public static final ShapePathBuilder INSTANCE = new ShapePathBuilder();
}
