package unnamed;

/** Marks the secure browser's action handler (menu, pull to refresh), which the screen hands to its views. */
public interface OnFocusRequestListener {
}
