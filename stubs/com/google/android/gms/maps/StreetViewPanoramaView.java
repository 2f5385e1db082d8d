// Stand-in for the maps library's StreetViewPanoramaView under the names the code calls: the served 17.0.0 class
// names its lifecycle delegate otherwise, and the code names it `StreetViewPanoramaView.LifecycleDelegate`
// (StreetViewPanoramaCallbackWrapper's owner). A plain view.
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class StreetViewPanoramaView extends FrameLayout {
    public StreetViewPanoramaView(Context context) {
        super(context);
    }

    /** The view's lifecycle delegate, named by the callback wrapper that it hands out. */
    public static final class LifecycleDelegate {
        private LifecycleDelegate() {
        }
    }
}
