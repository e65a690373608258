package unnamed;

/**
 * Posted when a quick unlock (PIN or fingerprint) succeeds; the sign-in screen then opens the vault
 * with the key kept in the secure store.
 */
public class AuthSuccessEvent {
}
