/*
 * Adds a byte-length query to the DigestAlgorithm contract.
 */
package unnamed;

public interface HasByteLength extends DigestAlgorithm {
    int getByteLength();
}
