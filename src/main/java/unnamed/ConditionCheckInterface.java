package unnamed;

/**
 * A banner check that the banner controller runs and then asks for its answer.
 */
public interface ConditionCheckInterface extends BannerEligibility {

    void enqueue();

    /**
     * This answer has meaning only after the check started by enqueue has run.
     */
    boolean getResult();
}
