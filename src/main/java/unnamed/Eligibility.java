/*
 * Declares one boolean query, isEligible, for implementers to answer.
 */
package unnamed;

public interface Eligibility {
    boolean isEligible();
}
