package unnamed;

/**
 * A list row that can be swiped aside to show its actions; getCount names the row's swipe
 * layout. Rows are not dragged unless they say so.
 */
public abstract class SwipeableListItem extends BaseListItem {
    public boolean isDraggable() {
        return false;
    }
}
