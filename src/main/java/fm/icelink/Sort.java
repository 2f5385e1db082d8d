/*
 * Sorts an ArrayList in place by quicksort, ordering items with a caller-supplied compare that
 * returns a CompareResult. The public quickSort covers the range from 0 to count minus 1, and each
 * recursive step picks the middle pivot, partitions around it, then sorts the two sides. Equal
 * items may change their relative order.
 */
package fm.icelink;

import fm.ArrayListExtensions;
import fm.DoubleFunction;
import fm.Global;

import java.util.ArrayList;

public class Sort 
{
    /**
     * Moves the pivot to the right end, gathers items that compare Negative against it at the
     * front, then swaps it into its final slot. For [3,1,2] with pivot index 1, this gives [1,2,3]
     * and returns 0.
     */
    private static <T> int partition(ArrayList<T> items, int left, int right, int pivotIndex, DoubleFunction<T, T, CompareResult> compare)
    {
        T pivot = ArrayListExtensions.getItem(items).get(pivotIndex);
        swap(items, pivotIndex, right);
        int storeIndex = left;

        for (int i = left; i < right; i++)
        {
            if (Global.equals(compare.invoke(ArrayListExtensions.getItem(items).get(i), pivot), CompareResult.Negative))
            {
                swap(items, i, storeIndex);
                storeIndex++;
            }
        }

        swap(items, storeIndex, right);

        return storeIndex;
    }

    private static <T> void quickSort(ArrayList<T> items, int left, int right, DoubleFunction<T, T, CompareResult> compare)
    {
        if (left < right)
        {
            // Taking the middle index keeps already-sorted input from recursing one item at a
            // time, and the subtraction form cannot overflow.
            int pivotIndex = left + ((right - left) / 2);
            pivotIndex = partition(items, left, right, pivotIndex, compare);
            quickSort(items, left, pivotIndex - 1, compare);
            quickSort(items, pivotIndex + 1, right, compare);
        }
    }

    public static <T> void quickSort(ArrayList<T> items, DoubleFunction<T, T, CompareResult> compare)
    {
        // For an empty list right is -1, so the recursive call does nothing.
        quickSort(items, 0, ArrayListExtensions.getCount(items) - 1, compare);
    }

    private static <T> void swap(ArrayList<T> items, int indexA, int indexB)
    {
        T t = ArrayListExtensions.getItem(items).get(indexA);
        ArrayListExtensions.getItem(items).set(indexA, ArrayListExtensions.getItem(items).get(indexB));
        ArrayListExtensions.getItem(items).set(indexB, t);
    }
}
