package android.databinding;

/**
 * Stand-in for the data binding library's DataBindingComponent, which is not served. The app
 * declares no instance binding adapters, so the component carries no getters; bindings only hand
 * it on.
 */
public interface DataBindingComponent {
}
