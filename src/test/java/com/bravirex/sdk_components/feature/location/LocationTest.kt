package com.bravirex.sdk_components.feature.location

import android.Manifest
import android.app.Activity
import android.content.pm.ProviderInfo
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.metamap.registry.MetamapRegistry
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import java.nio.file.Path
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The location step of a flow: with the permission granted and the network provider on, the
 * device's position is posted as geolocation-data and the flow goes on to its end.
 */
@RunWith(RobolectricTestRunner::class)
class LocationTest {

    @Test
    fun deviceLocationIsPostedAndTheFlowMovesOn() {
        val server = StubServer.start(0, Path.of("src/test/resources/flows/location.json"))
        System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
        try {
            // A fresh process: the SDK builds its modules again, for this test's backend.
            MetamapRegistry.session = null
            val app = RuntimeEnvironment.getApplication()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
            SdkStartUpProvider().attachInfo(app, ProviderInfo())
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            val locationManager = app.getSystemService(LocationManager::class.java)
            shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)

            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
            val activity = Robolectric.buildActivity(VerificationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            idleUntil { nav.currentDestination?.id == R.id.startVerificationFragment }
            // The consent box enables the start button.
            activity.requireViewById<View>(R.id.checkBoxTermAndCondition).performClick()
            assertTrue(activity.requireViewById<View>(R.id.btnActionPrimary).isEnabled)
            activity.requireViewById<View>(R.id.btnActionPrimary).performClick()
            idleUntil { nav.currentDestination?.id == R.id.verifyLocationFragment }

            shadowOf(locationManager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
                latitude = 19.4326; longitude = -99.1332; accuracy = 12f; time = System.currentTimeMillis()
            })
            idleUntil { nav.currentDestination?.id != R.id.verifyLocationFragment }
            assertEquals(R.id.verifiedFragment, nav.currentDestination?.id)
            val sent = server.sent(MetamapRegistry.config.getPrefetchToken(), "geolocation-data")!!.path("data")
            assertEquals("19.4326 -99.1332 network", "%.4f %.4f %s".format(sent.path("latitude").asDouble(), sent.path("longitude").asDouble(), sent.path("provider").asText()))
        } finally {
            System.clearProperty("sdk.backendUrl")
            server.stop()
        }
    }

    /** Runs the main looper until [done] holds, while the network threads answer (at most 30 s). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
