package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the data binding library's DataBindingUtil, which is not served: inflates a layout
 * or sets it as an activity's content, and asks the app's DataBinderMapper for the binding of that
 * layout over the inflated views. The mapper is part of the app and comes into the build with the
 * last of the binding classes that it names; until then it is looked up by name, and a layout that
 * needs it fails with an IllegalStateException.
 */
public class DataBindingUtil {

    private static Object mapper;
    private static Method getDataBinder;
    private static Method getLayoutId;

    private DataBindingUtil() {
    }

    /** The app sets no default component, so bindings inflated without one get none. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent bindingComponent) {
        int before = parent != null && attachToParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Only the last added child is bound; the library binds every child the inflation added,
        // since a merge layout adds several.
        if (parent != null && attachToParent) {
            // inflate returned the parent: the layout's root is the child it added last
            view = parent.getChildAt(Math.max(before, parent.getChildCount() - 1));
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Again only the last child of content is bound, unlike the library.
        return bind(getDefaultComponent(), content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) callMapper(getDataBinder(), bindingComponent, root, layoutId);
    }

    /** The layout id that a root tag such as "layout/NAME_0" stands for, or 0. */
    static int layoutIdOfTag(String tag) {
        return (Integer) callMapper(getLayoutId(), tag);
    }

    private static synchronized Method getDataBinder() {
        loadMapper();
        return getDataBinder;
    }

    private static synchronized Method getLayoutId() {
        loadMapper();
        return getLayoutId;
    }

    private static void loadMapper() {
        if (mapper != null) {
            return;
        }
        try {
            Class<?> type = Class.forName("android.databinding.DataBinderMapper");
            getDataBinder = type.getDeclaredMethod("getDataBinder", DataBindingComponent.class, View.class, int.class);
            getLayoutId = type.getDeclaredMethod("getLayoutId", String.class);
            mapper = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("DataBinderMapper is not in the build", e);
        }
    }

    private static Object callMapper(Method method, Object... args) {
        try {
            return method.invoke(mapper, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
