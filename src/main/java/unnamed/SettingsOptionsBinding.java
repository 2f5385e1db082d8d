/*
 * Builds a settings section out of five included layouts (a title, three text rows and a button
 * row) and keeps each one's child binding as a public field. The parent registers the children
 * with setContainedBinding and forwards invalidateAll to every child. It runs each child's
 * bindings inside its own executeBindings, and reports pending work when it or any child has some.
 * A property change on a child arrives through onFieldChange and sets that child's own dirty bit
 * in this binding.
 */
package unnamed;

import android.view.View;

import com.talvenia.selravio.R;

import app.strings.NativeBridge;

public class SettingsOptionsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is one include group, attached to the root in slot 0, and six slots in total.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The included layouts take slots 1 to 5 in order: the title layout at 1, the three text
        // rows at 2, 3 and 4, and the button row at 5. The five strings fetched here are paired
        // with those slots by position.
        sIncludes.setIncludes(0, new String[] {NativeBridge.getString(8239), NativeBridge.getString(8240), NativeBridge.getString(8241), NativeBridge.getString(8242), NativeBridge.getString(8243)}, new int[] {1, 2, 3, 4, 5}, new int[] {R.layout.section_title_text_only, R.layout.text_row_2, R.layout.text_row_2, R.layout.text_row_2, R.layout.button_row});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public SettingsOptionsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 passed here is the number of local observable fields, matching localFieldId values
        // 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 5 holds the button row, slot 3 the first row, slot 2 the second row, slot 4 the
        // third row and slot 1 the title.
        this.footerBinding = (ButtonRowBinding) bindings[5];
        // Attaches the child to this binding, so the child's rebind requests go through this
        // parent.
        setContainedBinding(this.footerBinding);
        this.firstRowBinding = (StatisticalItemBinding) bindings[3];
        setContainedBinding(this.firstRowBinding);
        this.secondRowBinding = (StatisticalItemBinding) bindings[2];
        setContainedBinding(this.secondRowBinding);
        this.thirdRowBinding = (StatisticalItemBinding) bindings[4];
        setContainedBinding(this.thirdRowBinding);
        this.titleBinding = (TextOnlyBinding) bindings[1];
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        invalidateAll();
    }

    public static SettingsOptionsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // the view's tag must match this layout
        if (!NativeBridge.getString(8244).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(8245) + view.getTag());
        }
        return new SettingsOptionsBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children run in slot order, title first and button row last, whatever dirty bits were
        // taken. The flags are cleared here but not consulted.
        executeBindingsOn(this.titleBinding);
        executeBindingsOn(this.secondRowBinding);
        executeBindingsOn(this.firstRowBinding);
        executeBindingsOn(this.thirdRowBinding);
        executeBindingsOn(this.footerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only after this binding's own flags are found clear.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (secondRowBinding.hasPendingBindings()) {
            return true;
        }
        if (firstRowBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdRowBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the bit above the five per-child bits 0x1 to 0x10, so a full invalidate can
            // be told apart from a single child change.
            mDirtyFlags = 0x20L;
        }
        // Each child is invalidated before requestRebind, so the next binding pass rebinds every
        // child as well.
        titleBinding.invalidateAll();
        secondRowBinding.invalidateAll();
        firstRowBinding.invalidateAll();
        thirdRowBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids do not follow slot numbers: 0 is the first row, 1 the title, 2 the
        // second row, 3 the button row and 4 the third row.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstRow((StatisticalItemBinding) object, fieldId);
            case 1 :
                return onChangeTitle((TextOnlyBinding) object, fieldId);
            case 2 :
                return onChangeSecondRow((StatisticalItemBinding) object, fieldId);
            case 3 :
                return onChangeFooter((ButtonRowBinding) object, fieldId);
            case 4 :
                return onChangeThirdRow((StatisticalItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstRow(StatisticalItemBinding FirstRow, int fieldId) {
        // field id 0 stands for any property
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, a change on the first row leaves the flags at 0x1, which
                    // hasPendingBindings reports as pending until executeBindings clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(TextOnlyBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondRow(StatisticalItemBinding SecondRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(ButtonRowBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdRow(StatisticalItemBinding ThirdRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // There are no variables, so true is returned for every id without storing anything.
        return variableSet;
    }


    // included layout bindings
    public final ButtonRowBinding footerBinding;
    /**
     * These fields are declared after the constructor but are still assigned exactly once in it,
     * from the mapped slots.
     */
    public final StatisticalItemBinding firstRowBinding;
    public final StatisticalItemBinding secondRowBinding;
    public final StatisticalItemBinding thirdRowBinding;
    public final TextOnlyBinding titleBinding;

}
