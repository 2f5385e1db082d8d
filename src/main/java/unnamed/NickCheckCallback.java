package unnamed;

/**
 * The answers of a recipient nickname check (NickRecipientViewModel.checkNickExists): the nick
 * is known, it is not, or the check failed.
 */
public interface NickCheckCallback {
    void onNickTaken();

    void onNickValid(String nick);

    /**
     * A failed check says nothing of whether the nick exists.
     */
    void onNickCheckFailed();
}
