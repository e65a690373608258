package unnamed;

/** The secure browser screen as its web view holds it (the same role as BrowserStatusListener). */
public interface FragmentHandle extends BrowserStatusListener {
}
