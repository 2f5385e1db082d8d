package unnamed;

/**
 * The repository the commands' callers create to run API calls and keep their results on the
 * device: CachedRepository under the name these callers use.
 */
public class LocalRepository<E> extends CachedRepository<E> {
}
