package unnamed;

/**
 * What a form screen (FormFragment) tells the model behind it: a touch went down on the form.
 */
public interface FormViewModel {
    /**
     * Implementations run once for each touch-down the form reports.
     */
    void onTouchDown();
}
