package unnamed;

/**
 * A screen that a view model drives (ViewModelInput.setModel).
 */
public interface ViewModelOutput {
}
