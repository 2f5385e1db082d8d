// Stand-in for the maps library's MapView under the names the code calls: the served 17.0.0 class names its
// lifecycle delegate otherwise, and the code names it `MapView.LifecycleDelegate` (MapViewCallbackWrapper's owner). A plain view;
// the map itself comes from the local map service stand-in, as for SupportMapFragment.
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }

    /** The view's lifecycle delegate, named by the callback wrapper that it hands out. */
    public static final class LifecycleDelegate {
        private LifecycleDelegate() {
        }
    }
}
