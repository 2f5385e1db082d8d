package de.valvidex.sdk;

/**
 * Stand-in for the SDK's live camera screen that takes a document photo (a device that can't be
 * had here): an empty screen.
 */
public class Activities_PhotoLiveActivity extends BaseActivities_BaseActivity {
}
