package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.metamap.registry.MetamapRegistry
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.di.ApiModuleImpl
import com.bravirex.sdk_components.di.AppModule
import com.bravirex.sdk_components.di.RepoModule
import com.bravirex.sdk_components.di.ToolsModule
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity

/**
 * Registered by [SdkStartUpProvider] at process start. Before the verification screen is created
 * for the first time it builds the SDK's modules over the application and the registry's prefetch
 * holder and puts them in [MetamapRegistry], where the screens look them up.
 */
internal class LifecycleCallbacks(private val provider: SdkStartUpProvider) : Application.ActivityLifecycleCallbacks {

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is VerificationActivity) installModules(activity.application)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is VerificationActivity) installModules(activity.application)
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    private fun installModules(application: Application) {
        synchronized(MetamapRegistry::class.java) {
            if (MetamapRegistry.session != null) return
            val tools = ToolsModule(application, MetamapRegistry.config)
            val api = ApiModuleImpl(application, tools)
            val app = AppModule(application, tools, api)
            val repo = RepoModule(application, tools, app, api)
            MetamapRegistry.install(tools, api, repo, app)
        }
    }
}
