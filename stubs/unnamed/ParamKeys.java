// Stand-in for the analytics library's indexed parameter names, flattened into package unnamed under this name
// (the library is not served): the names of the Measurement Protocol's indexed parameters (custom dimensions and
// metrics, products, promotions, impression lists and their items), or null for an index below 1.
package unnamed;

final class ParamKeys {
    private ParamKeys() {
    }

    private static String key(String prefix, int index) {
        return index < 1 ? null : prefix + index;
    }

    static String dimensionKey(int index) {
        return key("cd", index);
    }

    static String metricKey(int index) {
        return key("cm", index);
    }

    static String setPrefix(int index) {
        return key("pr", index);
    }

    static String groupPrefix(int index) {
        return key("promo", index);
    }

    static String groupListPrefix(int index) {
        return key("il", index);
    }

    static String groupItemPrefix(int index) {
        return key("pi", index);
    }
}
