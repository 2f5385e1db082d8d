package unnamed;

/**
 * Stand-in for the tag-manager library's record of one macro's evaluation: the rules it ran and the
 * call it made.
 */
public interface EvaluationScope {
    RuleState getRuleState();

    ArgumentScope getArgumentScope();
}
