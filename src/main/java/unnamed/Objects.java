/*
 * Provides null-tolerant equality, an order-sensitive combined hash over varargs, and a builder
 * that collects name/value strings and renders them after the subject's simple class name. add
 * appends an entry and returns the same helper so calls chain. toString reads the entry list
 * without clearing it, so it can be called repeatedly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.strings.NativeBridge;

/**
 * Helper functions for Objects API.
 */
public final class Objects
{
    /**
     * Creates a ToStringHelper for the given object.
     *
     * @return the new helper
     */
    public static ToStringHelper toStringHelper(Object toStringHelper)
    {
        // Each call creates a fresh helper with its own empty entry list, so entries are never
        // shared between helpers.
        return new ToStringHelper(toStringHelper);
    }

    /**
     * Determine whether two objects are equal
     *
     * @param expected First object to be compared
     * @param actual Actual object to be compared
     *
     * @return true if both objects equal
     */
    public static boolean equal(Object expected, Object actual)
    {
        // Two nulls count as equal; a null first argument never equals a non-null second.
        return expected == actual || (expected != null && expected.equals(actual));
    }

    /**
     * Used to create a String representation of an object.
     */
    public static final class ToStringHelper
    {
        /**
         * Only the subject's class is read, in toString; its fields are never inspected.
         */
        private final Object subject;
        /**
         * Entries in insertion order, each already formatted as name, separator and value.
         * Repeated names are kept as separate entries.
         */
        private final List<String> data;

        /**
         * Adds a name/value to this helper.
         *
         * @param name The name of a field.
         * @param val The value of the field.
         * @return This helper.
         */
        public final ToStringHelper add(String name, Object val)
        {
            String checkedName = Preconditions.checkNotNull(name);
            // String.valueOf turns a null value into the text "null" rather than failing, so only
            // the name is required to be non-null.
            String valueOf = String.valueOf(val);
            // The separator string is placed between the name and its value.
            this.data.add(checkedName + NativeBridge.lookupString(11365) + valueOf);
            return this;
        }

        /**
         * Creates the string representation using the helper's settings.
         *
         * @return The string representation of the subject of this helper.
         */
        @Override
        public final String toString()
        {
            // Produces the subject's simple class name followed by the entries in braces, in the
            // order they were added, with the separator string only between entries.
            StringBuilder builder = new StringBuilder(100).append(this.subject.getClass().getSimpleName()).append('{');
            int size = this.data.size();
            for (int i = 0; i < size; i++)
            {
                builder.append(this.data.get(i));
                // Example: three entries get a separator after the first and second only, while
                // zero entries give the class name followed by empty braces.
                if (i < size - 1)
                {
                    builder.append(NativeBridge.lookupString(11366));
                }
            }
            return builder.append('}').toString();
        }

        private ToStringHelper(Object subject)
        {
            // The subject must be non-null because toString reads its class.
            this.subject = Preconditions.checkNotNull(subject);
            this.data = new ArrayList<>();
        }

    }

    /**
     * Returns a hash code for the given {@code values} using
     * {@link Arrays#hashCode(Object[])}.
     *
     * @param values one or more values to be hashed.
     * @return the generated hash code
     */
    public static int hashAll(Object... values)
    {
        // The values are hashed in order, so reordering the arguments changes the hash.
        return Arrays.hashCode(values);
    }
}
