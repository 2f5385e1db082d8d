package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the analytics library's compression mode that RemoteConfig and HitSender name:
 * zzaa reads GZIP from its name, NONE for any other text.
 */
public enum zzbt {
    NONE,
    GZIP;

    public static zzbt zzaa(String name) {
        return GZIP.name().equals(name) ? GZIP : NONE;
    }
}
