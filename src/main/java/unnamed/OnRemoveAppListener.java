package unnamed;

/** Told by the app field ({@link com.dalmetix.android.widget.AppView}) when its app is cleared. */
public interface OnRemoveAppListener {
}
