package unnamed;

/**
 * A fragment that wants a say when the user leaves its screen: it answers true when it has
 * handled back itself or has changes that should not be dropped without asking. The screens
 * answer under one of five names (onBackPressed, interceptBack, hasChanges, validate,
 * hasSelectedItems); each name
 * hands on to the next, so a screen overrides the one it writes.
 */
public interface BackInterceptable {
    default boolean onBackPressed() {
        return interceptBack();
    }

    default boolean interceptBack() {
        return hasChanges();
    }

    default boolean hasChanges() {
        return validate();
    }

    default boolean validate() {
        return hasSelectedItems();
    }

    default boolean hasSelectedItems() {
        return false;
    }

    /** The host activities ask under this name before they leave the screen. */
    default boolean shouldInterceptBack() {
        return onBackPressed();
    }
}
