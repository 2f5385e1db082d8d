// Stand-in for the analytics library's hit under construction, flattened into package unnamed under this
// name (the library is not served): the field sets of one hit, keyed by their class, and the targets it is
// sent to. Sending stamps the time and hands a copy to each target on the analytics worker thread.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HitParameters {
    private final Threads dispatcher;
    private final TimeSource clock;
    private final Map<Class<?>, HitParams<?>> params = new LinkedHashMap<>();
    private final List<Hit> hits;
    private boolean submitted;
    private long hitTime;

    HitParameters(Threads dispatcher, TimeSource clock) {
        this(dispatcher, clock, new ArrayList<Hit>());
    }

    private HitParameters(Threads dispatcher, TimeSource clock, List<Hit> hits) {
        this.dispatcher = dispatcher;
        this.clock = clock;
        this.hits = hits;
    }

    /** The set of that class, or null when the hit has none. */
    public <T extends HitParams<T>> T get(Class<T> type) {
        return type.cast(params.get(type));
    }

    /** The set of that class, added empty when the hit has none yet. */
    public <T extends HitParams<T>> T getOrCreate(Class<T> type) {
        T set = get(type);
        if (set == null) {
            try {
                set = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            params.put(type, set);
        }
        return set;
    }

    /** Merges the set's values into this hit's set of the same class. */
    @SuppressWarnings("unchecked")
    public <T extends HitParams<T>> void apply(T set) {
        Preconditions.checkNotNull(set);
        set.mergeInto(getOrCreate((Class<T>) set.getClass()));
    }

    public <T extends HitParams<T>> void add(T set) {
        apply(set);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public HitParameters copy() {
        HitParameters copy = new HitParameters(dispatcher, clock, new ArrayList<>(hits));
        for (HitParams set : params.values()) {
            copy.apply(set);
        }
        copy.submitted = submitted;
        copy.hitTime = hitTime;
        return copy;
    }

    public List<Hit> getHits() {
        return hits;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public long getHitTime() {
        return hitTime;
    }

    /** Sends the hit to each of its targets once; a second send fails. */
    public void send() {
        Preconditions.checkStateWithMessage(!submitted, "already sent");
        submitted = true;
        hitTime = clock.getWallClockMillis();
        final HitParameters sent = copy();
        dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                for (Hit hit : sent.hits) {
                    hit.send(sent);
                }
            }
        });
    }
}
