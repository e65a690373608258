package unnamed;

/**
 * Two fixed object identifiers that differ only in the second-to-last component.
 */
public interface ObjectIdentifiers
{
    public static final ObjectId primaryOid = new ObjectId("0.4.0.127.0.15.1.1.13.0");
    public static final ObjectId secondaryOid = new ObjectId("0.4.0.127.0.15.1.1.14.0");
}
