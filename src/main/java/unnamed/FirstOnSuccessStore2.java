package unnamed;

import com.talvenia.selravio.data.entities.FirstOnSuccess;
import com.talvenia.selravio.data.repository.localstorage.firstonsuccess.FirstOnSuccessRepository;

/**
 * Read-only view over the shared FirstOnSuccess repository instance.
 */
public class FirstOnSuccessStore2 {

    private final FirstOnSuccessRepository repository;

    /** CONSTRUCTORS */

    public FirstOnSuccessStore2()
    {
        repository = FirstOnSuccessStore.getInstance();
    }

    /** ACCESSORS */

    public FirstOnSuccess getFirstOnSuccess()
    {
        return repository.findFirst(FirstOnSuccess.class);
    }

    public boolean isFirstOnSuccessSet()
    {
        return repository.isFirstOnSuccess();
    }
}
