package unnamed;

public final class ArrayUtils {
    /**
     * A null array counts as empty and gives false; elements are compared with Objects.equal, so
     * a null value can match a null element.
     */
    public static <T> boolean contains(T[] array, T value) {
        int length = array != null ? array.length : 0;
        int i = 0;
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            } else if (Objects.equal(array[i], value)) {
                break;
            } else {
                i++;
            }
        }
        if (i >= 0) {
            return true;
        }
        return false;
    }
}
