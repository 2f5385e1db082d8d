package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the data binding library's ViewDataBinding, which is not served. It is the base of
 * every generated binding: it finds a layout's views by their "layout/NAME_N" and "binding_N" tags
 * and by id, binds the layouts included in it, watches the observable fields that a binding
 * registers, and reruns executeBindings on the main thread after a change.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String LAYOUT_TAG_PREFIX = "layout";
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Map<View, WeakReference<ViewDataBinding>> BINDINGS = new WeakHashMap<>();

    final DataBindingComponent bindingComponent;
    private final View root;
    private final FieldListener[] fieldListeners;
    private ViewDataBinding containingBinding;
    private boolean pendingRebind;
    private boolean executing;
    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            // This runs the bindings even while the root is detached from its window, whereas the
            // library waits for the root to be attached.
            executePendingBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.root = root;
        this.fieldListeners = new FieldListener[localFieldCount];
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return root;
    }

    /** Runs the pending bindings now, on this thread; an included binding runs its outer one. */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeIfPending();
        }
    }

    private void executeIfPending() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeIfPending();
    }

    /** Asks for executeBindings on the main thread; an included binding asks its outer one. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // This posts to the main looper's handler, whereas the library posts a Choreographer frame
        // callback on API 16 and up. Idling the main looper runs it here.
        new Handler(Looper.getMainLooper()).post(rebind);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        synchronized (BINDINGS) {
            // The binding is kept in a weak map, whereas the library stores it as a view tag under
            // its own id; the view's tags are left as they are.
            BINDINGS.put(view, new WeakReference<>(this));
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (BINDINGS) {
            WeakReference<ViewDataBinding> binding = view == null ? null : BINDINGS.get(view);
            return binding == null ? null : binding.get();
        }
    }

    /**
     * Watches observable in slot localFieldId in place of what the slot watched before; a change of
     * one of its fields goes to onFieldChange and, where that says so, to a rebind. Returns
     * whether the slot changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener old = fieldListeners[localFieldId];
        if (old != null) {
            if (old.target == observable) {
                return false;
            }
            old.target.removeOnPropertyChangedCallback(old);
            fieldListeners[localFieldId] = null;
        }
        if (observable == null) {
            return old != null;
        }
        FieldListener listener = new FieldListener(this, localFieldId, observable);
        fieldListeners[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object sender, int fieldId) {
        if (onFieldChange(localFieldId, sender, fieldId)) {
            requestRebind();
        }
    }

    /** A field watcher that holds its binding weakly, so a model outliving its screen keeps no views. */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        final Observable target;

        FieldListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                target.removeOnPropertyChangedCallback(this);
            } else if (owner.fieldListeners[localFieldId] == this) {
                owner.handleFieldChange(localFieldId, sender, fieldId);
            }
        }
    }

    /**
     * Collects a layout's views into numBindings slots: a view tagged "layout/NAME_N" or
     * "binding_N" goes to slot N, a view whose id viewsWithIds lists to that slot, and a layout
     * included under a tagged view, as includes lists it, is bound and its binding put in its
     * slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapView(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int slot = -1;
        if (isRoot) {
            // The root of a layout is its slot 0 ("layout/NAME_0").
            slot = tag != null && tag.startsWith(LAYOUT_TAG_PREFIX) ? trailingNumber(tag, tag.lastIndexOf('_') + 1) : 0;
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            slot = trailingNumber(tag, BINDING_TAG_PREFIX.length());
        }
        if (slot >= 0) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int row = includes != null && slot >= 0 && slot < includes.layouts.length ? slot : -1;
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = row < 0 ? -1 : findInclude(child, includes, row, nextInclude);
            if (include >= 0) {
                nextInclude = include + 1;
                int index = includes.indexes[row][include];
                bindings[index] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[row][include]);
            } else {
                mapView(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The include of row that child is the root of, from position from on, or -1. */
    private static int findInclude(View child, IncludedLayouts includes, int row, int from) {
        if (includes.layouts[row] == null || !(child.getTag() instanceof String)) {
            return -1;
        }
        String tag = (String) child.getTag();
        int slash = tag.indexOf('/');
        if (!tag.startsWith(LAYOUT_TAG_PREFIX) || !tag.endsWith("_0") || slash < 0) {
            return -1;
        }
        String name = tag.substring(slash + 1, tag.length() - 2);
        String[] names = includes.layouts[row];
        for (int i = from; i < names.length; i++) {
            if (name.equals(names[i])) {
                return i;
            }
        }
        // Not found by name: compare the layout that the tag stands for with the included ids.
        int layoutId = DataBindingUtil.layoutIdOfTag(tag);
        for (int i = from; layoutId != 0 && i < names.length; i++) {
            if (layoutId == includes.layoutIds[row][i]) {
                return i;
            }
        }
        return -1;
    }

    private static int trailingNumber(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** For each tagged view of a layout (by slot): the layouts included under it, their slots and ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
