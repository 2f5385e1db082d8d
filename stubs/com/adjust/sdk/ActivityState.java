// Stand-in for the Adjust SDK's ActivityState (com.adjust.sdk:adjust-android 4.x is not served): the
// install's session counters that PackageBuilder copies into each package; -1 and null mean unknown.
package com.adjust.sdk;

import java.io.Serializable;
import java.util.UUID;

public class ActivityState implements Serializable {
    public String uuid = UUID.randomUUID().toString();
    public int eventCount;
    public int sessionCount;
    public int subsessionCount = -1;
    public long sessionLength = -1L;
    public long timeSpent = -1L;
    public long lastInterval = -1L;
}
