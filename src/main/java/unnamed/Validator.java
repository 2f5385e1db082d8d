/*
 * An abstract predicate over T. and returns a validator that passes only when this one and the
 * other both pass, checked left to right with short-circuit. toString joins looked-up text with
 * label.
 */
package unnamed;

import app.strings.NativeBridge;

public abstract class Validator<T> {
    private String label = NativeBridge.lookup(14496);

    public abstract boolean validate(T input);

    /**
     * The argument is a raw Validator, so the compiler does not check its input type against T.
     */
    public Validator<T> and(final Validator another) {
        return new ChainedValidator() {
            @Override
            public boolean validate(Object input) {
                return Validator.this.validate((T) input) && another.validate(input);
            }
        };
    }

    @Override
    public String toString() {
        return NativeBridge.lookup(14497) + label + "'}";
    }

    abstract class ChainedValidator<T> extends Validator<T> {
    }
}
