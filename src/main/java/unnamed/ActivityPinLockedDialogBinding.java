/*
 * Binds a dialog layout whose root is a scroll view. The static map places six view ids into slots
 * 1 to 6, the constructor casts slot 0 and those slots into public fields, and a single dirty bit
 * tracks pending work. invalidateAll sets the bit and requests a rebind, executeBindings clears it
 * under the lock, and bind accepts only a view with the expected tag.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.strings.NativeBridge;

/**
 * Binding with six mapped views and no includes; the scroll view is the root.
 */
public class ActivityPinLockedDialogBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no includes, so mapBindings fills no include slots.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // R here is the imported design support R, so the container id comes from that package,
        // unlike the other ids, which use unnamed.R.
        viewIdMap.put(R.id.container, 1);
        // The app's own ids fill slots 2 to 6, which must agree with the
        // casts below.
        viewIdMap.put(unnamed.R.id.button_bar_pin_locked, 2);
        viewIdMap.put(unnamed.R.id.message_text_pin_locked, 3);
        viewIdMap.put(unnamed.R.id.title_text_pin_locked, 4);
        viewIdMap.put(unnamed.R.id.primary_button_pin_locked, 5);
        viewIdMap.put(unnamed.R.id.secondary_button_pin_locked, 6);
    }
    // views
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final RelativeLayout buttonBar;
    @NonNull
    public final ScrollView scrollView;

    // dirty flag
    private  long dirtyFlags = -1;
    public ActivityPinLockedDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Seven slots: 0 the root scroll view and 1 to 6 from viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        // Fields take slots by number: slot 2 (button_bar_pin_locked) is buttonBar and slot 4
        // (title_text_pin_locked) is titleText.
        this.container = (RelativeLayout) bindings[1];
        this.primaryButton = (Button) bindings[5];
        this.secondaryButton = (Button) bindings[6];
        this.titleText = (TextView) bindings[4];
        this.messageText = (TextView) bindings[3];
        this.buttonBar = (RelativeLayout) bindings[2];
        this.scrollView = (ScrollView) bindings[0];
        // The root here is the scroll view, so its tag is the one cleared after mapping.
        this.scrollView.setTag(null);
        // Tags the root with this binding after all fields are set.
        setRootTag(root);

        // Runs last, replacing the initial -1 flags with 0x1 and scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only dirty bit; setting it requests a full rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Nothing else is checked, since this layout has no include.
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so every local field id returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Flags are taken and reset under the lock; no bindings depend on them here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    @NonNull
    public static ActivityPinLockedDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the root view must carry this layout's binding tag
        if (!NativeBridge.lookupString(3613).equals(view.getTag())) {
            // The message ends with the tag actually found, or with null if the view had none.
            throw new RuntimeException(NativeBridge.lookupString(3614) + view.getTag());
        }
        return new ActivityPinLockedDialogBinding(bindingComponent, view);
    }
}
