package unnamed;

import java.util.Set;

/**
 * Stand-in for the tag-manager library's evaluation record that records nothing (RuleResolver uses
 * it where no debug information is kept): every step gives this same scope back.
 */
final class NoOpScope implements IndexedScope, EvaluationScope, ArgumentScope, ChildScope, RuleState, RuleScope {

    @Override
    public EvaluationScope evaluationScope() {
        return this;
    }

    @Override
    public IndexedScope begin(int index) {
        return this;
    }

    @Override
    public IndexedScope next(int index) {
        return this;
    }

    @Override
    public IndexedScope previous(int index) {
        return this;
    }

    @Override
    public IndexedScope skip(int index) {
        return this;
    }

    @Override
    public IndexedScope forTemplateToken(int index) {
        return this;
    }

    @Override
    public IndexedScope forListItem(int index) {
        return this;
    }

    @Override
    public IndexedScope forMapKey(int index) {
        return this;
    }

    @Override
    public IndexedScope forMapValue(int index) {
        return this;
    }

    @Override
    public RuleState getRuleState() {
        return this;
    }

    @Override
    public ArgumentScope getArgumentScope() {
        return this;
    }

    @Override
    public ChildScope forArgument(String key) {
        return this;
    }

    @Override
    public void setResult(Value result) {
    }

    @Override
    public IndexedScope forValue(Value value) {
        return this;
    }

    @Override
    public RuleScope createRuleScope() {
        return this;
    }

    @Override
    public void setResults(Set<FunctionCall> results) {
    }

    @Override
    public ArgumentScope forPositivePredicate() {
        return this;
    }

    @Override
    public ArgumentScope forNegativePredicate() {
        return this;
    }

    @Override
    public void onAddTagsMatched() {
    }

    @Override
    public void onRemoveTagsMatched() {
    }

    @Override
    public void onAddRulesMatched() {
    }

    @Override
    public void onRemoveRulesMatched() {
    }
}
