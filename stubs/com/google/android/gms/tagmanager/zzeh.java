package com.google.android.gms.tagmanager;

/**
 * Stand-in for the tag-manager library's preview state (obfuscated zzeh, not served): zza names
 * whether no container, a container or a debug container is previewed.
 */
public final class zzeh {

    private zzeh() {
    }

    public enum zza {
        NONE,
        CONTAINER,
        CONTAINER_DEBUG
    }
}
