package unnamed;

/** A measured width and height; null until a measure pass sets them. */
public final class SizeHolder {
    public Integer width;
    public Integer height;
}
