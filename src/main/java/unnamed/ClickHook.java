package unnamed;

/**
 * A click hook (see TreeItemBase) for rows of type Item.
 */
public abstract class ClickHook<Item> extends TreeItemBase {
}
