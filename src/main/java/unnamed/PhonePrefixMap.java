/*
 * Pairs a Validator with an error value: errorFor returns null when validation passes and the
 * error value otherwise. or builds a combined instance through the inner Fallback subclass, which
 * computes its validator and value from both operands instead of using stored fields.
 */
package unnamed;

import app.strings.NativeBridge;

public class PhonePrefixMap<S, T> {
    private Validator<S> validator;
    private T errorValue;

    /**
     * Leaves validator and errorValue null; it is reached only through Fallback, which overrides
     * both getters.
     */
    private PhonePrefixMap() {
    }

    public PhonePrefixMap(Validator<S> validator, T errorValue) {
        this.validator = validator;
        this.errorValue = errorValue;
    }

    /**
     * Returns this when o is null or is this same instance. The one-element array fb is shared by
     * the returned validator and getValue: validate stores whether this operand's validator
     * passed, and getValue then reports o's error if it did, or this one's if it did not. Example:
     * this passes and o fails, so fb is true and o's value is returned. Before any validate call,
     * getValue returns this operand's value.
     */
    public PhonePrefixMap<S, T> or(final PhonePrefixMap<S, T> o) {
        if (o == null || o == this) {
            return this;
        }
        final boolean[] fb = {false};
        return new Fallback<S, T>() {
            @Override
            public T getValue() {
                return fb[0] ? o.getValue() : PhonePrefixMap.this.getValue();
            }

            @Override
            public Validator getValidator() {
                return new Validator<S>() {
                    @Override
                    public boolean validate(S input) {
                        fb[0] = ((Validator) PhonePrefixMap.this.getValidator()).validate(input);
                        // && short-circuits, so o's validator runs only after this operand's
                        // validator has passed.
                        return fb[0] && ((Validator) o.getValidator()).validate(input);
                    }
                };
            }
        };
    }

    public T getValue() {
        return this.errorValue;
    }

    public T errorFor(S input) {
        // Calls getValidator and getValue rather than reading the fields, so Fallback's overrides
        // take effect here.
        return this.getValidator().validate(input) ? null : this.getValue();
    }

    public Validator<S> getValidator() {
        return this.validator;
    }

    @Override
    public String toString() {
        return NativeBridge.lookup(14432) + validator + NativeBridge.lookup(14433) + errorValue + "}";
    }

    class Fallback<S, Q> extends PhonePrefixMap<S, Q> {
        Fallback() {
        }
    }
}
