package unnamed;

/** Stand-in: Realm's change listener of query results under another name the app uses (see ChangeListener). */
public interface DataChangeListener<T> extends ChangeListener<T> {
}
