package unnamed;

/**
 * A list row that can be swiped open: it names the SwipeLayout of its layout.
 */
public interface FlexibleItem {
    int getSwipeLayoutId();
}
