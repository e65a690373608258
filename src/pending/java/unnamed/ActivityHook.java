package unnamed;

/**
 * Told which row of a tag list was tapped. The tag picker toggles the tag (onTagToggled), the tag
 * manager offers its options (onInsertTag); each implements one name.
 */
public interface ActivityHook {
    default void onTagToggled(int position) {
    }

    default void onInsertTag(int position) {
    }

    default void onTagClick(int position) {
        onTagToggled(position);
        onInsertTag(position);
    }
}
