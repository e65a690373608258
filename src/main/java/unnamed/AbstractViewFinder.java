package unnamed;

/**
 * A click hook (see TreeItemBase) for rows of type Item, naming its view with findView.
 */
public abstract class AbstractViewFinder<Item> extends TreeItemBase {
}
