/*
 * Contract for an analytics tracker built on Adjust SDK activity packages. It is set up with a
 * config and a context, fed events and session packages, told when the app resumes and pauses, and
 * finally torn down.
 */
package unnamed;

import android.content.Context;

import com.adjust.sdk.ActivityPackage;

public interface TrackingHandler {
    void init(TrackingConfig trackingConfig, Context context, boolean background);

    void trackEvent(TrackingEvent event);

    void trackEventPackage(TrackingEvent event, ActivityPackage eventPackage);

    void onResume();

    void onPause();

    void sendPackage(ActivityPackage sessionPackage);

    void processResponse(SessionResponse sessionResponse);

    void teardown();
}
