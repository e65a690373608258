package unnamed;

/**
 * Keys that list rows are told apart and ordered by.
 */
public final class ItemKeys {
    private ItemKeys() {
    }

    /** A row whose recipient part of the key is known. */
    public interface KeyProvider {
        String getRecipientKey();
    }
}
