/*
 * Data binding for a calendar picker layout. The constructor maps a SimpleCalendar, a container
 * and three text views into public fields in one pass over the view tree. There are no variables,
 * so executeBindings only clears the dirty flag, and bind checks the root tag before constructing.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.customviews.picker.SimpleCalendar;

import app.strings.NativeBridge;

public class IntervalCalendarBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers per view id; slot 0 is reserved for the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final SimpleCalendar calendar;
    public final TextView secondaryText;
    public final TextView dateText;
    private long mDirtyFlags = -1;
    public final RelativeLayout actionView;
    private final LinearLayout rootLayout;
    public final TextView headerText;

    static {
        sViewsWithIds.put(R.id.calendar, 1);
        sViewsWithIds.put(R.id.picker_container, 2);
        sViewsWithIds.put(R.id.year_title, 3);
        sViewsWithIds.put(R.id.month_title, 4);
        sViewsWithIds.put(R.id.hint_text, 5);
    }

    public IntervalCalendarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots. By the mapping above, year_title (slot 3) becomes headerText, month_title (slot
        // 4) becomes dateText, picker_container (slot 2) becomes actionView and hint_text (slot 5)
        // becomes secondaryText.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dateText = (TextView) bindings[4];
        this.headerText = (TextView) bindings[3];
        this.actionView = (RelativeLayout) bindings[2];
        this.secondaryText = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping.
        this.rootLayout.setTag(null);
        this.calendar = (SimpleCalendar) bindings[1];
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit and schedules a rebind; with no variables, the rebind only
            // clears the bit.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction or invalidateAll until executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static IntervalCalendarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws a RuntimeException whose message ends with the tag
        // found.
        if (NativeBridge.getString(11875).equals(view.getTag())) {
            IntervalCalendarBinding intervalCalendarBinding = new IntervalCalendarBinding(bindingComponent, view);
            return intervalCalendarBinding;
        }
        RuntimeException runtimeException = new RuntimeException(NativeBridge.getString(11876) + view.getTag());
        throw runtimeException;
    }
}
