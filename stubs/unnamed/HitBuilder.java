// Stand-in for the analytics library's base hit builder, flattened into package unnamed under this name (the
// library is not served): holds the parameters every hit it builds starts from; build gives a copy that the
// subclass decorates.
package unnamed;

public abstract class HitBuilder<T extends HitBuilder<T>> {
    protected final HitParameters baseParameters;

    protected HitBuilder(Threads dispatcher, TimeSource clock) {
        Preconditions.checkNotNull(dispatcher);
        Preconditions.checkNotNull(clock);
        this.baseParameters = new HitParameters(dispatcher, clock);
    }

    /** Lets the subclass fill in what every hit it builds carries. */
    protected void decorate(HitParameters hitParameters) {
    }

    protected final void prepare(HitParameters hitParameters) {
        decorate(hitParameters);
    }

    public HitParameters build() {
        HitParameters parameters = baseParameters.copy();
        prepare(parameters);
        return parameters;
    }
}
