/*
 * Reads the FirstOnSuccess record and its set flag from the repository returned by
 * FirstOnSuccessStore.getInstance(), and writes nothing.
 */
package unnamed;

import com.talvenia.selravio.data.entities.FirstOnSuccess;
import com.talvenia.selravio.data.repository.localstorage.firstonsuccess.FirstOnSuccessRepository;

/**
 * Read-only view over the shared FirstOnSuccess repository instance.
 */
public class FirstOnSuccessReader {

    private final FirstOnSuccessRepository repository;

    /** CONSTRUCTORS */

    public FirstOnSuccessReader()
    {
        repository = FirstOnSuccessStore.getInstance();
    }

    /** ACCESSORS */

    public FirstOnSuccess getFirstOnSuccess()
    {
        // Looks up the first stored FirstOnSuccess entity by its class.
        return repository.findFirst(FirstOnSuccess.class);
    }

    public boolean isFirstOnSuccessSet()
    {
        return repository.isFirstOnSuccess();
    }
}
