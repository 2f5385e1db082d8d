/*
 * Binds a form with an included toolbar, two custom text inputs and an action button to a
 * RecipientViewModel, whose name and phone fill the inputs and whose onSendClicked receives button
 * clicks. setViewModel and the observer callbacks OR bits into mDirtyFlags under the object lock;
 * executeBindings takes and clears them, reads only the properties whose bits are set, writes
 * those views and then runs the toolbar binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class LoginFormBinding extends ViewDataBinding {

  /**
   * Eight slots: the root at 0, the bound views at 1 to 4, the views found by id at 5 and 7, and
   * the toolbar include at 6.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sIncludes.setIncludes(0,
      new String[] {NativeBridge.getString(3436)},
      new int[] {6},
      new int[] {R.layout.toolbar_container});
    sViewsWithIds.put(R.id.view_divider, 5);
    sViewsWithIds.put(R.id.layout_button, 7);
  }
  // views
  public final ToolbarContainerBinding includedLayout;
  public final android.widget.Button actionButton;
  public final com.talvenia.selravio.views.customviews.edittext.EditTextO2 secondaryInput;
  public final com.talvenia.selravio.views.customviews.edittext.EditTextUserName userNameInput;
  public final android.view.View divider;
  public final android.widget.LinearLayout buttonContainer;
  public final android.widget.RelativeLayout rootLayout;
  private final android.widget.RelativeLayout formLayout;
  // variables
  private RecipientViewModel viewModel;
  // listeners
  private ViewModelClickListener viewModelClickListener;

  public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
    // 2 is the count of observed local fields: id 0 is the toolbar binding and id 1 the view
    // model, as dispatched in onFieldChange.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.includedLayout = (ToolbarContainerBinding) bindings[6];
    setContainedBinding(this.includedLayout);
    this.actionButton = (android.widget.Button) bindings[4];
    // Bound views drop their tag after lookup; the divider and button container, found by id, keep
    // theirs.
    this.actionButton.setTag(null);
    this.divider = (android.view.View) bindings[5];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.buttonContainer = (android.widget.LinearLayout) bindings[7];
    this.formLayout = (android.widget.RelativeLayout) bindings[1];
    this.formLayout.setTag(null);
    this.secondaryInput = (com.talvenia.selravio.views.customviews.edittext.EditTextO2) bindings[3];
    this.secondaryInput.setTag(null);
    this.userNameInput = (com.talvenia.selravio.views.customviews.edittext.EditTextUserName) bindings[2];
    this.userNameInput.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x10, so the first pass writes every bound view,
    // with null values if no model is set yet.
    invalidateAll();
  }

  // binds only a view that carries the expected layout tag
  public static LoginFormBinding bind(View view, DataBindingComponent bindingComponent) {
    // A null or different tag fails the equals check, and the exception message includes the tag
    // found.
    if (!NativeBridge.getString(3437).equals(view.getTag())) {
      throw new RuntimeException(NativeBridge.getString(3438) + view.getTag());
    }
    return new LoginFormBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies above the four mapped flags and is the full-refresh bit contained in every
        // mask of executeBindings.
        mDirtyFlags = 0x10L;
    }
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    if (19 == variableId) {
      setViewModel((RecipientViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(RecipientViewModel viewModel) {
    // Observes the new model under local field 1, so its notifications reach onViewModelChanged.
    updateRegistration(1, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      // The model bit is in every view mask, so a new model rewrites both inputs and the listener.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // True makes the base class schedule a rebind; unknown local ids return false.
    switch (localFieldId) {
      case 0 :
        return onIncludedLayoutChanged((ToolbarContainerBinding) object, fieldId);
      case 1 :
        return onViewModelChanged((RecipientViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onIncludedLayoutChanged(ToolbarContainerBinding includedLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChanged(RecipientViewModel viewModel, int fieldId) {
    // Field id 0 means the whole object changed and sets the same bit as setViewModel; unlisted
    // field ids set nothing and return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 13) {
      // viewModel.name changed
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 7) {
      // viewModel.phone changed
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are taken and reset under the lock, so a change during this pass sets new bits for a
      // later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelPhone = null;
    RecipientViewModel viewModel = this.viewModel;
    java.lang.String viewModelName = null;
    ViewModelClickListener viewModelClickListenerVal = null;

    // 0x1e is every bit but the toolbar's 0x1, so a toolbar-only change skips all reads here and
    // only the included binding runs.
    if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
            if ((dirtyFlags & 0x12L) != 0) {

                    if (viewModel != null) {
                        // one listener instance is reused across rebinds
                        viewModelClickListenerVal = ((viewModelClickListener == null) ? (viewModelClickListener = new ViewModelClickListener()) : viewModelClickListener).setValue(viewModel);
                    }
            }
            // Example: a phone change sets 0x8; 0x8 & 0x16 and 0x8 & 0x12 are 0 but 0x8 & 0x1a is
            // not, so only the secondary input is rewritten.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
            }
    }
    if ((dirtyFlags & 0x12L) != 0) {
            this.actionButton.setOnClickListener(viewModelClickListenerVal);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
            this.secondaryInput.setText(viewModelPhone);
    }
    if ((dirtyFlags & 0x16L) != 0) {
            this.userNameInput.setText(viewModelName);
    }
    executeBindingsOn(includedLayout);
  }
  // callback impls
  public static class ViewModelClickListener implements android.view.View.OnClickListener{
    private RecipientViewModel value;
    public ViewModelClickListener setValue(RecipientViewModel value) {
      this.value = value;
      // Returning null for a null model lets the result go straight to setOnClickListener and
      // remove the listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onSendClicked(arg0);
    }
}
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includedLayout
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): viewModel.name
      flag 3 (0x8L): viewModel.phone
    flag mapping end*/
}
