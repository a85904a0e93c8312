package com.bravirex.sdk_components.feature.document.dynamicinput

import android.app.Activity
import android.app.DatePickerDialog
import android.content.pm.ProviderInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.metamap.registry.MetamapRegistry
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import com.bravirex.sdk_components.feature.document.DocumentFlow
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDateDTO
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputEditTextDto
import com.bravirex.sdk_components.feature.document.fragment.DocumentUploadFragment
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import java.io.File
import java.net.HttpURLConnection
import java.nio.file.Path
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import sun.misc.Unsafe

/**
 * From the start: the flow's passport step, whose upload answers with the fields read from the
 * document, opens the dynamic-input form. A blank required field keeps it from being sent; the
 * typed value goes to dynamic-user-inputs and, once processed, the flow goes on to its next step.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicInputTest {

    @Test
    fun fieldsReadFromTheUploadedDocumentAreCheckedSentAndTheFlowMovesOn() {
        val server = StubServer.start(0, Path.of("src/test/resources/flows/dynamic-input.json"))
        System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
        try {
            allowPatch()
            // A fresh process: the SDK builds its modules again, for this test's backend.
            MetamapRegistry.session = null
            val app = RuntimeEnvironment.getApplication()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
            SdkStartUpProvider().attachInfo(app, ProviderInfo())
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
            val activity = Robolectric.buildActivity(VerificationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val nav = navHost.navController
            idleUntil { nav.currentDestination?.id == R.id.startVerificationFragment }

            // The start screen's button opens the flow's first step, the passport.
            activity.requireViewById<View>(R.id.btnActionPrimary).performClick()
            idleUntil { nav.currentDestination?.id != R.id.startVerificationFragment }
            assertEquals(R.id.selectCountryFragment, nav.currentDestination?.id)
            // The start's consent is answered (its processed event) while the user looks at the screen; a step
            // waiting for its own event takes the first one it hears.
            val looked = System.currentTimeMillis() + 1_000
            idleUntil { System.currentTimeMillis() > looked }
            // The picked page, as the gallery pick's preview hands it to the upload (capture stops at IncodeWelcome, README).
            val photo = File(activity.cacheDir, "passport.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
            val page = DocPage(Passport(Country("MX", "Mexico", 0, true, null)), 1)
            activity.navigationDelegate.navigateTo(
                DocumentUploadFragment.createDocumentUploadStep(DocPageStep(page, 0, photo.path, photo.path), false, false)
            )
            idleUntil { nav.currentDestination?.id == R.id.dynamicInputFragment }
            assertEquals(R.id.dynamicInputFragment, nav.currentDestination?.id)

            val form = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
            val rows = form.findViewById<RecyclerView>(R.id.rvDynamicInput)
            assertEquals(2, rows.childCount)
            val submit = form.findViewById<View>(R.id.btnActionPrimary)
            assertFalse("a blank required field is refused", submit.isEnabled)
            rows.getChildAt(1).findViewById<EditText>(R.id.etDynamicInput).setText("G1234567")
            // The row reports the value once typing has paused.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            assertTrue(submit.isEnabled)
            assertNull(server.sent(MetamapRegistry.config.getPrefetchToken(), "dynamic-user-inputs"))

            submit.performClick()
            idleUntil { nav.currentDestination?.id != R.id.dynamicInputFragment }
            assertEquals(R.id.emailSubmissionFragment, nav.currentDestination?.id)
            val fields = server.sent(MetamapRegistry.config.getPrefetchToken(), "dynamic-user-inputs")!!.path("data").path("fields")
            assertEquals("G1234567", fields.path("documentNumber").path("value").asText())
            assertEquals("", fields.path("documentNumber").path("oldValue").asText())
            assertTrue(fields.path("documentNumber").path("modified").asBoolean())
            assertEquals("JANE DOE", fields.path("fullName").path("value").asText())
            assertFalse(fields.path("fullName").path("modified").asBoolean())
        } finally {
            System.clearProperty("sdk.backendUrl")
            server.stop()
        }
    }

    @Test
    fun textTypedWithTrailingSpacesIsKeptTrimmedAndTheRowRedrawn() = form(
        DynamicInputEditTextDto("documentNumber", "", null, null, "Document number", true, true, 0)
    ) { rows ->
        rows.getChildAt(0).findViewById<EditText>(R.id.etDynamicInput).apply { setText("G1234567  "); setSelection(10) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The row is drawn again with the kept value, the caret at most at its end.
        idleUntil {
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            rows.getChildAt(0).findViewById<EditText>(R.id.etDynamicInput).text.toString() == "G1234567"
        }
        assertEquals("G1234567", rows.getChildAt(0).findViewById<EditText>(R.id.etDynamicInput).text.toString())
    }

    @Test
    fun dateFieldLeftEmptyOpensThePickerOnToday() = form(
        DynamicInputDateDTO("dateOfBirth", "", null, null, "Date of birth", true, true)
    ) { rows ->
        rows.getChildAt(0).findViewById<EditText>(R.id.etDynamicInput).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertTrue(picker.isShowing)
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR),
            Calendar.getInstance().apply { set(picker.datePicker.year, picker.datePicker.month, picker.datePicker.dayOfMonth) }.get(Calendar.DAY_OF_YEAR))
    }

    /** From the start, the form for [field] as read from a passport, with its rows laid out. */
    private fun form(field: BaseDynamicInputDto, check: (RecyclerView) -> Unit) {
        DocumentFlow.startBackend()
        try {
            val activity = DocumentFlow.startFlow()
            activity.navigationDelegate.navigateTo(DynamicInputFragment.newInstance(arrayOf(field), "MX", "Passport", 0, "passport"))
            val rows = DocumentFlow.viewOf<RecyclerView>(activity, R.id.dynamicInputFragment, R.id.rvDynamicInput)
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            check(rows)
        } finally {
            DocumentFlow.stopBackend()
        }
    }

    /**
     * A device's HttpURLConnection sends PATCH (this input's method); the JVM's refuses it, so the
     * host's list of methods gets it as on a device.
     */
    private fun allowPatch() {
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        val methods = HttpURLConnection::class.java.getDeclaredField("methods")
        unsafe.putObject(unsafe.staticFieldBase(methods), unsafe.staticFieldOffset(methods),
            arrayOf("GET", "POST", "HEAD", "OPTIONS", "PUT", "DELETE", "TRACE", "PATCH"))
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
