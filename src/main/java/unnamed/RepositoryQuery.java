package unnamed;

/**
 * What a repository is asked by: the wrapped model (WrappedObject), with a field name and value
 * (NamedValue) or flags (FlaggedWrappedObject, NamedFlaggedValue) that RealmLocalStore reads.
 */
public interface RepositoryQuery {
}
