package unnamed;

/**
 * An adapter whose rows swipe: it names the SwipeLayout id of each row (countAt is the name the
 * adapters give it).
 */
public interface SwipeAdapterHost {
    int countAt(int position);

    default int getSwipeLayoutId(int position) {
        return countAt(position);
    }
}
