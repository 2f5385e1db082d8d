/*
 * Binds the PIN entry screen: an included toolbar, two PIN inputs and their layouts, an error
 * area, a confirm button and a security keyboard, all read from fixed slots that mapBindings
 * fills. One long holds the pending flags. The constructor's invalidateAll sets it to 4, a toolbar
 * change ORs in 1 (giving 5), and executeBindings resets it to 0 before running the toolbar's own
 * pass. The presenter set through setVariable or setViewModel is stored but never read in a
 * binding pass, so only the toolbar is ever refreshed. Tag strings and include names come from
 * NativeBridge.getString.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.customviews.keyboard.SecurityKeyboardView;
import com.talvenia.selravio.views.customviews.edittext.EditTextNewPinO2;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

import app.strings.NativeBridge;

/**
 * PIN entry binding with an included toolbar and one variable, the presenter, accepted under
 * variable id 19.
 */
public class ActivityRegistration03Binding extends ViewDataBinding {
    /**
     * The 10 slots must match the count passed to mapBindings: 0 is the root, 1 the toolbar and 2
     * to 9 come from viewIdMap.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(10);
    /**
     * Maps view ids to the slots 2 to 9 that the constructor casts.
     */
    private static final SparseIntArray viewIdMap;
    public final ToolbarContainerBinding toolbar;
    public final ImageView iconView;
    public final SecurityKeyboardView securityKeyboard;
    private final RelativeLayout rootLayout;
    public final EditTextNewPinO2 firstPinInput;
    public final Button confirmPinButton;
    public final TextView secondPinErrorText;
    public final RelativeLayout secondPinLayout;
    public final LinearLayout errorLayout;
    public final EditTextO2 secondPinInput;
    /**
     * Set only through setVariable or setViewModel; no binding pass in this class reads it.
     */
    private SecurityQuestionsPresenter viewModel;
    /**
     * Bit 1 marks a toolbar change and bit 4 marks a full invalidate; the constructor replaces the
     * -1 start.
     */
    private long pendingFlags = -1;

    public ActivityRegistration03Binding(DataBindingComponent bindingComponent, View view) {
        // The third argument reserves one local field id, 0, which onFieldChange uses for the
        // toolbar.
        super(bindingComponent, view, 1);

        // The 10 passed here must equal the IncludedLayouts size so that slots 0 to 9 all exist.
        Object[] bindings = mapBindings(bindingComponent, view, 10, includedLayouts, viewIdMap);
        this.toolbar = (ToolbarContainerBinding) bindings[1];
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
        this.iconView = (ImageView) bindings[5];
        this.securityKeyboard = (SecurityKeyboardView) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared after mapBindings has consumed it, before setRootTag
        // stores this binding on the view.
        this.rootLayout.setTag(null);
        this.firstPinInput = (EditTextNewPinO2) bindings[3];
        this.confirmPinButton = (Button) bindings[8];
        this.secondPinErrorText = (TextView) bindings[6];
        this.secondPinLayout = (RelativeLayout) bindings[4];
        this.errorLayout = (LinearLayout) bindings[2];
        this.secondPinInput = (EditTextO2) bindings[7];

        setRootTag(view);
        // Replaces the -1 start with 4 and schedules the first pass.
        invalidateAll();
    }

    public static ActivityRegistration03Binding bind(View view, DataBindingComponent component) {
        // Any tag other than the expected one, including null, throws, and the tag is appended to
        // the message.
        if (NativeBridge.getString(5168).equals(view.getTag())) {
            // A match builds a new binding over the view; there is no cached instance.
            return new ActivityRegistration03Binding(component, view);
        }
        throw new RuntimeException(NativeBridge.getString(5169) + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock. The presenter is not read here, so this pass
            // only executes the toolbar.
            long flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // Outside the lock, the included toolbar gets its own binding pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // With no flags of its own set, pending work can still come from the toolbar.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Only id 19 is accepted, and the value is cast without a type check. Every other id
        // returns false so the caller can report an unknown variable.
        if (19 == variableId) {
            setViewModel((SecurityQuestionsPresenter) variable);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * The presenter is stored without setting a flag or requesting a rebind.
     */
    public void setViewModel(SecurityQuestionsPresenter securityQuestionsPresenter) {
        this.viewModel = securityQuestionsPresenter;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any pending toolbar bit; a full rebind covers it.
            this.pendingFlags = 4;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar binding, and the change is judged by the field id
                // it reports.
                return onBindingChanged((ToolbarContainerBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onBindingChanged(ToolbarContainerBinding toolbarContainerBinding, int fieldId) {
        // Only fieldId 0 from the toolbar counts as a change; other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // OR keeps a pending full-invalidate bit: 4 becomes 5, and a repeated change leaves 5
            // unchanged.
            this.pendingFlags |= 1;
            return true;
        }
    }


    static {
        // The toolbar is included under root slot 0 and placed at index 1.
        includedLayouts.setIncludes(0, new String[]{NativeBridge.getString(5167)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.error_layout, 2);
        viewIdMap.put(R.id.first_pin_input, 3);
        viewIdMap.put(R.id.second_pin_layout, 4);
        viewIdMap.put(R.id.icon_view_8, 5);
        viewIdMap.put(R.id.second_pin_error_text, 6);
        viewIdMap.put(R.id.second_pin_input, 7);
        viewIdMap.put(R.id.confirm_pin_button, 8);
        viewIdMap.put(R.id.keyboard, 9);
    }
}
