package app.metamap.registry;

import app.prefetch.PrefetchDataHolder;

import com.bravirex.sdk_components.common.models.clean.prefetch.Config;
import com.bravirex.sdk_components.di.a_2;
import com.bravirex.sdk_components.di.b_2;
import com.bravirex.sdk_components.di.c_2;
import com.bravirex.sdk_components.di.d_2;

import kotlin.jvm.functions.Function2;

/**
 * Holds the shared modules as static fields, written and read across threads, hence volatile.
 */
public final class MetamapRegistry {
    public static volatile d_2 toolsModule;
    public static volatile a_2 apiModule;
    public static volatile c_2 repoModule;
    public static volatile b_2 appModule;
    public static final MetamapRegistry instance = new MetamapRegistry();
    public static final PrefetchDataHolder config;
    public static Function2 factory;

    static {
        PrefetchDataHolder prefetchDataHolder = new PrefetchDataHolder();
        // The prefetch holder starts with a Config built from 0, so it is never null before first
        // use.
        prefetchDataHolder.config = new Config(0);
        config = prefetchDataHolder;
    }
}
