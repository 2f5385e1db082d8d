package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

/**
 * Binding of the form with a country spinner (layout spinner_form): its inputs, the labels above
 * them and the spinner, under the names FormFragment and PersonalDataFragment bind them by.
 */
public class SpinnerFormBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the casts in the constructor: 5 is the Spinner, 7 and 8 are
     * TextViews, and the rest are EditTextO2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.first_input, 1);
        sViewsWithIds.put(R.id.second_input, 2);
        sViewsWithIds.put(R.id.third_input, 3);
        sViewsWithIds.put(R.id.amount_input, 4);
        sViewsWithIds.put(R.id.currency_spinner, 5);
        sViewsWithIds.put(R.id.label_text, 6);
        sViewsWithIds.put(R.id.hint_text, 7);
        sViewsWithIds.put(R.id.subtitle_text, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.view_id_map, 10);
        sViewsWithIds.put(R.id.rootLayout, 11);
    }

    private final LinearLayout mboundView0;
    public final EditTextO2 firstInput;
    public final EditTextO2 secondInput;
    public final EditTextO2 thirdInput;
    public final EditTextO2 amountInput;
    public final Spinner currencySpinner;
    public final EditTextO2 labelText;
    public final TextView hintText;
    public final TextView subtitleText;
    public final EditTextO2 titleText;
    public final EditTextO2 viewIdMap;
    public final EditTextO2 rootLayout;
    /**
     * Starts nonzero, so bindings are pending from construction.
     */
    private long mDirtyFlags = -1L;

    public SpinnerFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 slots: the root and the eleven views mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, once the views are mapped.
        this.mboundView0.setTag(null);
        this.firstInput = (EditTextO2) bindings[1];
        this.secondInput = (EditTextO2) bindings[2];
        this.thirdInput = (EditTextO2) bindings[3];
        this.amountInput = (EditTextO2) bindings[4];
        // Each cast fails with ClassCastException if the layout's view at that id is of another
        // type.
        this.currencySpinner = (Spinner) bindings[5];
        this.labelText = (EditTextO2) bindings[6];
        this.hintText = (TextView) bindings[7];
        this.subtitleText = (TextView) bindings[8];
        this.titleText = (EditTextO2) bindings[9];
        this.viewIdMap = (EditTextO2) bindings[10];
        this.rootLayout = (EditTextO2) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero means pending, and 0x1 is the only flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is bound, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Executing only clears the pending state and writes nothing to the views.
            mDirtyFlags = 0;
        }
    }

    public static SpinnerFormBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of spinner_form passes; other views, or ones without a tag, throw. This
        // class offers bind only, with no inflate.
        if (!"layout/spinner_form_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SpinnerFormBinding(bindingComponent, view);
    }
}
