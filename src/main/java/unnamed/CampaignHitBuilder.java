package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ListIterator;

/**
 * Hit builder bound to the app components that can
 * also add advertising information to its hits.
 */
public class CampaignHitBuilder extends HitBuilder<CampaignHitBuilder> {

    /**
     *
     * Whether or not the advertising ID is added to the hit
     */
    private boolean includeCampaign;

    /**
     *
     * Application components
     */
    private final AppComponents context;

    /**
     * The UI dispatcher and clock come from the same component set that is kept as context.
     */
    public CampaignHitBuilder(AppComponents appComponents) {
        super(appComponents.getUiDispatcher(), appComponents.getClock());
        this.context = appComponents;
    }

    /**
     * Adds client ID and, when enabled, advertising data, never overwriting values already set.
     */
    @Override
    protected final void decorate(HitParameters hitParameters) {

        // get event parameters and add specific information
        EventParams eventParams = hitParameters.getOrCreate(EventParams.class);

        if (TextUtils.isEmpty(eventParams.getClientId())) {
            eventParams.setClientId(this.context.getClientIds().getId());
        }

        // The advertising ID is only added when campaign data is turned on and none is present
        // yet.
        if (this.includeCampaign && TextUtils.isEmpty(eventParams.getAdvertisingId())) {

            // get advertising ID manager
            AdvertisingIdManager adIdManager = this.context.getAdIdManager();

            // set advertising ID and whether ad tracker is enabled
            eventParams.setAdvertisingId(adIdManager.getAdvertisingId());
            eventParams.setAdTrackingEnabled(adIdManager.isAdTrackingEnabled());
        }

    }

    /**
     * Adds a tracking hit for this ID, first removing any hit with the same URI so each ID appears
     * once.
     */
    public final void addHit(String trackingId) {

        // ensure that tracking ID is not null or empty
        Preconditions.checkNotEmpty(trackingId);

        // build URI of tracking hit
        Uri uri = TrackingHit.buildUri(trackingId);

        // get list iterator
        ListIterator<Hit> iterator = baseParameters.getHits().listIterator();

        // remove hits that already have this uri
        while (iterator.hasNext()) {

            if (uri.equals(iterator.next().getUri())) {
                iterator.remove();
            }
        }

        // add tracking hit
        // so it is only referenced once
        baseParameters.getHits().add(new TrackingHit(this.context, trackingId));
    }

    /**
     *
     * Sets whether the advertising ID is added to hits
     */
    public final void setIncludeCampaign(boolean campaign) {
        this.includeCampaign = campaign;
    }

    /**
     * Fetch context
     *
     * @return context
     */
    final AppComponents getContext() {
        return this.context;
    }

    /**
     * Works on a copy so config and session values never leak back into the builder's base
     * parameters.
     */
    @Override
    public final HitParameters build() {

        // copy the builder parameters so that local values can be added
        // that shouldn't be in the builder's parameters
        HitParameters parameters = baseParameters.copy();

        parameters.add(this.context.getConfigManager().getConfig());
        parameters.add(this.context.getSessionManager().getParams());
        // Preparation runs after config and session values are merged, so it sees the full set.
        prepare(parameters);

        return parameters;
    }
}
