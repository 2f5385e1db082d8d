package unnamed;

/**
 * The outcome of a card operation that a CardCallback receives. No file of the first commit holds
 * this class and no caller reads a member of it, so it carries none.
 */
public class CardResult {
}
