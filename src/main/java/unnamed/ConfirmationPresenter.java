package unnamed;

/** What a limit confirmation screen asks of its presenter: show the summary, then accept or decline. */
public interface ConfirmationPresenter {
    void showSummary();

    /**
     * One of accept or decline answers the summary that showSummary put up.
     */
    void accept();

    void decline();
}
