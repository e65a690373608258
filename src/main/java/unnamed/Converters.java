package unnamed;

/** The Room type converters under the name the Kotlin DAOs use (see CodedWriter). */
public final class Converters extends CodedWriter {
    public Converters(int kind) {
        super(kind);
    }
}
