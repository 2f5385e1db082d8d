package unnamed;

/**
 * One resource of a JSON:API answer (an account, a portfolio, a beneficiary, a reward ...), known
 * by its resource type.
 */
public interface AccountItem {

    /**
     * The JSON:API type of this resource, which tells the kinds of resources apart.
     */
    String getResourceType();
}
