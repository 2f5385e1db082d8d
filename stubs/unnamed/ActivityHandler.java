// Stand-in for the Adjust SDK's package handler interface, flattened into package unnamed under
// this name: the queue of activity packages (PackageSender) as its request sender and SdkFactory
// see it.
package unnamed;

import android.content.Context;

import com.adjust.sdk.ActivityPackage;

public interface ActivityHandler {
    void configure(ResultListener callback, Context context, boolean startPaused);

    void sendPackage(ActivityPackage activityPackage);

    void handleResponse(AdjustActivityRecord response);

    void handleFailedResponse(AdjustActivityRecord failResponse, ActivityPackage activityPackage);

    void onPause();

    void onResume();

    void updateFromResponse(StringMapHolder sessionParameters);

    void teardown();
}
