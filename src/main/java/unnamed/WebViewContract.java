package unnamed;

/**
 * The web page screen as its StateStore sees it: WebViewActivity hands itself to setState, and
 * getState gives the screen back.
 */
public interface WebViewContract {
}
