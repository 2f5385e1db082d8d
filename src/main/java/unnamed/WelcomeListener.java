package unnamed;

/**
 * The welcome screen, shown once the video identification has succeeded; it listens to its own
 * animations and to its button.
 */
public interface WelcomeListener {
}
