package unnamed;

/**
 * Stand-in for the tag-manager library's copy of a value that RuleResolver makes before it
 * replaces a composite value's children: a new value with the same fields.
 */
final class ValueCopier {

    private ValueCopier() {
    }

    static Value copy(Value value) {
        Value copy = new Value();
        copy.type = value.type;
        copy.stringValue = value.stringValue;
        copy.listValue = value.listValue;
        copy.mapKeys = value.mapKeys;
        copy.mapValues = value.mapValues;
        copy.parts = value.parts;
        copy.longValue = value.longValue;
        copy.booleanValue = value.booleanValue;
        copy.hasComplex = value.hasComplex;
        copy.macroReference = value.macroReference;
        copy.functionName = value.functionName;
        copy.modifiers = value.modifiers;
        return copy;
    }
}
