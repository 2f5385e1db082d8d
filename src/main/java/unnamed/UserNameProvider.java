package unnamed;

/**
 * Gives the name that the welcome screen shows on the new customer's card.
 */
public interface UserNameProvider {

    /**
     * The welcome card shows whatever this returns, as it stands.
     */
    String getUserName();
}
