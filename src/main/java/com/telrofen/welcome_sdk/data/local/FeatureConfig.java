package com.telrofen.welcome_sdk.data.local;

/**
 * One stored feature flag: its name and whether it is enabled.
 */
public class FeatureConfig {
    private final long id;
    private final String name;
    private final boolean enabled;

    public FeatureConfig(long id, String name, boolean enabled) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
    }

    public long getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    // The member is chosen by first + second; 0 reads the name of the feature in args[0].
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        return ((FeatureConfig) args[0]).name;
    }
}
