// Stand-in for the analytics library's timing field set of a hit, flattened into package unnamed under this name
// (the library is not served): the values one hit carries, as its callers set and read them.
package unnamed;

public class TimingParams extends HitParams<TimingParams> {
    public String category;
    public String variable;

    @Override
    public void mergeInto(TimingParams target) {
        if (isSet(category)) {
            target.category = category;
        }
        if (isSet(variable)) {
            target.variable = variable;
        }
    }
}
