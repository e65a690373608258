package unnamed;

/** Follows an item icon view's state: whether the screen's icon colour chooser may show. */
public interface OnAppItemIconViewStateChangedListener {
}
