package unnamed;

/**
 * A tree row drawn indented by its depth (its level).
 */
public interface IndentedItem {
}
