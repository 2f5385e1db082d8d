package unnamed;

/**
 * A screen that a view model drives (ViewModelInput.setOutput).
 */
public interface BaseView2 {
}
