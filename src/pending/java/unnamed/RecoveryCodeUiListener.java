/*
 * Declares no members of its own; it only extends BaseUiListener.
 */
package unnamed;

public interface RecoveryCodeUiListener extends BaseUiListener {
}
