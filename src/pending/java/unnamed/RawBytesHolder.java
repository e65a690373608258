/*
 * Mutable holder whose byte array is a public field, null until assigned.
 */
package unnamed;

public final class RawBytesHolder implements BytesContainer {
    public byte[] bytes;
}
