// Stand-in for the Adjust SDK's ActivityKind (com.adjust.sdk:adjust-android 4.x is not served): what
// an activity package reports.
package com.adjust.sdk;

public enum ActivityKind {
    UNKNOWN, SESSION, EVENT, CLICK, ATTRIBUTION
}
