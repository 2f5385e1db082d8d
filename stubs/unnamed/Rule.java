package unnamed;

import java.util.List;

/**
 * Stand-in for a rule of the tag-manager library's container resource: it holds when every positive
 * predicate holds and no negative one does, and then adds its add tags and removes its remove tags.
 */
public final class Rule {
    private final List<FunctionCall> positivePredicates;
    private final List<FunctionCall> negativePredicates;
    private final List<FunctionCall> addTags;
    private final List<FunctionCall> removeTags;

    public Rule(List<FunctionCall> positivePredicates, List<FunctionCall> negativePredicates,
                List<FunctionCall> addTags, List<FunctionCall> removeTags) {
        this.positivePredicates = positivePredicates;
        this.negativePredicates = negativePredicates;
        this.addTags = addTags;
        this.removeTags = removeTags;
    }

    public List<FunctionCall> getPositivePredicates() {
        return positivePredicates;
    }

    public List<FunctionCall> getNegativePredicates() {
        return negativePredicates;
    }

    public List<FunctionCall> getAddTags() {
        return addTags;
    }

    public List<FunctionCall> getRemoveTags() {
        return removeTags;
    }
}
