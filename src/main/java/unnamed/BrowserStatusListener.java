package unnamed;

/** The screen that shows a SecureBrowserWebView (its page load, progress and popups); the web view's clients reach it through this type. */
public interface BrowserStatusListener {
}
