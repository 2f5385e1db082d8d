package unnamed;

/** Stand-in: Realm's change listener of query results under a second name the app uses (see ChangeListener). */
public interface ResultsChangeListener<T> extends ChangeListener<T> {
}
