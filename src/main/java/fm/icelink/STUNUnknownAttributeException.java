/*
 * Error type derived from STUNException that carries a STUNUnknownAttributesAttribute, set once
 * through the constructors and exposed by getUnknownAttributes.
 */
package fm.icelink;

public class STUNUnknownAttributeException extends STUNException
{
    private static final long serialVersionUID = 1L;
    private STUNUnknownAttributesAttribute _unknownAttributes;

    public STUNUnknownAttributeException(STUNUnknownAttributesAttribute unknownAttributes) {
        // Delegates with a null description, keeping the attribute as given.
        this(null, unknownAttributes);
    }

    public STUNUnknownAttributeException(String description, STUNUnknownAttributesAttribute unknownAttributes) {
        super(description);

        setUnknownAttributes(unknownAttributes);
    }

    private void setUnknownAttributes(STUNUnknownAttributesAttribute unknownAttributes) {
        _unknownAttributes = unknownAttributes;
    }

    public STUNUnknownAttributesAttribute getUnknownAttributes() {
        return _unknownAttributes;
    }
}
