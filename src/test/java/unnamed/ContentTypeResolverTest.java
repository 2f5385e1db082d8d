package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.strings.NativeBridge;

import org.junit.Test;

/** The categories a deep link's key resolves to, as DeepLinkRouter asks for them. */
public class ContentTypeResolverTest {

    @Test
    public void eachKeyGivesItsCategoryAndOnlyTheValueKindsKeepTheValue() {
        String valueKey = NativeBridge.getString(13501);
        ContentCategory value = ContentTypeResolver.createCategory(valueKey, "42");
        assertTrue(value instanceof ValueScheme);
        assertEquals("42", value.getValue());
        // equals is true for the plain key string the category was created from, not only for
        // another category.
        assertTrue(value.equals(valueKey));

        ContentCategory tagged = ContentTypeResolver.createCategory(NativeBridge.getString(13506), "7");
        assertTrue(tagged instanceof TaggedScheme);
        assertEquals("7", tagged.getValue());

        ContentCategory kappa = ContentTypeResolver.createCategory(NativeBridge.getString(13514), "7");
        assertTrue(kappa instanceof KappaScheme);
        // This kind drops the value: getValue() is null although "7" was passed.
        assertNull(kappa.getValue());

        // A key that matches nothing gives UnknownScheme rather than null.
        assertTrue(ContentTypeResolver.createCategory("no such key", "7") instanceof UnknownScheme);
    }
}
