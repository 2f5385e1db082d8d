package unnamed;

/**
 * Stand-in for the tag-manager library's record of one rule's evaluation, told which of the rule's
 * lists matched.
 */
public interface RuleScope {
    void onAddTagsMatched();

    void onRemoveTagsMatched();

    void onAddRulesMatched();

    void onRemoveRulesMatched();

    ArgumentScope forPositivePredicate();

    ArgumentScope forNegativePredicate();
}
