/*
 * RecyclerView holder for a loading row. inflate builds a ListRowRefreshBinding that is not
 * attached to the parent and wraps its root as this holder's itemView. ExpandableItemAdapter uses
 * it only to obtain that root view for its footer group.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.strings.NativeBridge;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Static, so every inflate overwrites it. getRootView returns this holder's own
     * itemView instead.
     */
    private static ListRowRefreshBinding binding;
    private static transient boolean[] $jacocoData;

    public static ItemViewHolder inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        boolean[] $jacocoInit = $jacocoInit();
        // With attachToRoot set to false, the parent supplies only layout parameters, and the
        // caller decides where the row is added.
        binding = ListRowRefreshBinding.inflate(inflater, viewGroup, false);
        $jacocoInit[0] = true;
        ItemViewHolder itemViewHolder = new ItemViewHolder(binding);
        $jacocoInit[1] = true;
        return itemViewHolder;
    }

    public View getRootView() {
        boolean[] $jacocoInit = $jacocoInit();
        View root = itemView;
        $jacocoInit[5] = true;
        return root;
    }

    private ItemViewHolder(ListRowRefreshBinding binding) {
        // The binding's root becomes itemView; the holder keeps no binding of its own.
        super(binding.getRoot());
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[2] = true;
        bindViews();
        $jacocoInit[3] = true;
    }

    private void bindViews() {
        // Only records a probe; no views are looked up.
        $jacocoInit()[4] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] $jacocoData = ItemViewHolder.$jacocoData;
        if ($jacocoData != null) {
            return $jacocoData;
        }
        boolean[] $jacocoInit = CoverageProbes.get(300288464926000483L, NativeBridge.getString(11781), 6);
        ItemViewHolder.$jacocoData = $jacocoInit;
        return $jacocoInit;
    }
}
