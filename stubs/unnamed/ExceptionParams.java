// Stand-in for the analytics library's exception field set of a hit, flattened into package unnamed under this
// name (the library is not served): the values one hit carries, as its callers set and read them.
package unnamed;

public class ExceptionParams extends HitParams<ExceptionParams> {
    public String description;
    public String threadName;
    public boolean fatal;

    @Override
    public void mergeInto(ExceptionParams target) {
        if (isSet(description)) {
            target.description = description;
        }
        if (isSet(threadName)) {
            target.threadName = threadName;
        }
        if (fatal) {
            target.fatal = fatal;
        }
    }
}
