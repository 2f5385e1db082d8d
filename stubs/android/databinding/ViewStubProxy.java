package android.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Stand-in for the data binding library's ViewStubProxy, which is not served: watches a ViewStub of
 * a binding and, once the stub is inflated, binds the inflated layout and rebinds the binding that
 * holds the stub.
 */
public class ViewStubProxy {

    private ViewDataBinding binding;
    private ViewDataBinding containingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                DataBindingComponent component = containingBinding == null ? null : containingBinding.bindingComponent;
                binding = DataBindingUtil.bind(component, inflated, stub.getLayoutResource());
                if (containingBinding != null) {
                    containingBinding.invalidateAll();
                    containingBinding.executePendingBindings();
                }
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        this.containingBinding = containingBinding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
