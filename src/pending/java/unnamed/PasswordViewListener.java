package unnamed;

/**
 * What a password field reports its reveals to (PasswordEditText tracks a reveal of a history
 * entry's password through it).
 */
public interface PasswordViewListener {
}
