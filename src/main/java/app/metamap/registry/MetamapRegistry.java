/*
 * Process-wide holder for dependency modules and a prefetch config, read through static fields.
 * install must run before any module field is read, since they stay null until then. Fields are
 * volatile so writes made on one thread are seen on others. However, install sets them one by one,
 * so a concurrent reader can see some fields updated and others not.
 */
package app.metamap.registry;

import app.prefetch.PrefetchDataHolder;

import com.bravirex.sdk_components.common.models.clean.prefetch.Config;
import com.bravirex.sdk_components.di.ApiModuleImpl;
import com.bravirex.sdk_components.di.AppModule;
import com.bravirex.sdk_components.di.RepoModule;
import com.bravirex.sdk_components.di.ToolsModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MetamapRegistry {
    public static volatile ToolsModule toolsModule;
    public static volatile ApiModuleImpl apiModule;
    public static volatile RepoModule repoModule;
    public static volatile AppModule appModule;
    public static final MetamapRegistry instance = new MetamapRegistry();
    public static final PrefetchDataHolder config;
    /**
     * Not volatile and not set by install, so callers assign it directly.
     */
    public static Function2<String, String, Unit> verificationCreatedListener;

    /** The names the screens read the modules under; {@link #install} sets them with the fields above. */
    public static volatile AppModule session;
    public static volatile AppModule coreModule;
    public static volatile ToolsModule store;
    public static volatile ToolsModule sdkComponent;
    public static volatile ToolsModule prefetchModule;
    public static volatile ToolsModule dataModule;
    public static volatile RepoModule repository;
    public static volatile RepoModule repositoryModule;
    public static volatile RepoModule emailModule;

    static {
        PrefetchDataHolder prefetchDataHolder = new PrefetchDataHolder();
        prefetchDataHolder.setConfig(new Config());
        config = prefetchDataHolder;
    }

    /**
     * Each argument fans out to several alias fields: tools to five, repo to four, app to three,
     * api to one. Calling install again replaces all of them.
     */
    public static void install(ToolsModule tools, ApiModuleImpl api, RepoModule repo, AppModule app) {
        toolsModule = tools;
        store = tools;
        sdkComponent = tools;
        prefetchModule = tools;
        dataModule = tools;
        apiModule = api;
        repoModule = repo;
        repository = repo;
        repositoryModule = repo;
        emailModule = repo;
        appModule = app;
        session = app;
        coreModule = app;
    }

    public static AppModule getSession() {
        return session;
    }

    public static ToolsModule getStore() {
        return store;
    }
}
