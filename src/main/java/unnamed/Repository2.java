package unnamed;

/**
 * The name some managers hold a Repository by.
 */
public interface Repository2<E> extends Repository<E> {
}
