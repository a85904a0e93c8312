package com.bravirex.metamap_sdk

import android.app.Activity
import android.content.pm.ProviderInfo
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.metamap.registry.MetamapRegistry
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import java.nio.file.Path
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import stubs.server.StubServer

/**
 * The screens near the start on a phone of 360 by 740 dp, laid out and drawn as on a device (native
 * graphics): from the start screen (the stand-in's own flow) the user opens the language list and the
 * exit screen and goes back, ticks the consent and starts, sends an address on the email screen and
 * reaches the code screen, each by a touch at the centre of the control. On every screen each shown
 * control and text is larger than 0 px, lies within the window, and a control has its word or image;
 * each touch lands on the control it aims at.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreenWalkTest {

    private val server = StubServer.start(0, Path.of("stubs/server/src/main/resources/stub-flow.json"))

    @After
    fun stopBackend() {
        System.clearProperty("sdk.backendUrl")
        server.stop()
    }

    @Test
    fun theScreensNearTheStartShowEachControlWithinReachOfATouch() {
        System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SdkStartUpProvider().attachInfo(app, ProviderInfo())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
        val activity = Robolectric.buildActivity(VerificationActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        fun at(destination: Int) {
            idleUntil { nav.currentDestination?.id == destination }
            assertEquals(nav.currentDestination?.displayName, destination, nav.currentDestination?.id)
            checkScreen(activity)
        }
        at(R.id.startVerificationFragment)

        tap(activity.requireViewById(R.id.ivLanguage))
        at(R.id.languageSelectFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        at(R.id.startVerificationFragment)

        tap(activity.requireViewById(R.id.ivClose))
        at(R.id.exitFragment)
        tap(activity.requireViewById(R.id.btnActionContinueToVerification))
        at(R.id.startVerificationFragment)

        tap(activity.requireViewById(R.id.checkBoxTermAndCondition))
        tap(activity.requireViewById(R.id.btnActionPrimary))
        at(R.id.emailSubmissionFragment)
        activity.requireViewById<EditText>(R.id.etEmail).setText("jane.doe@example.com")
        checkScreen(activity)
        tap(activity.requireViewById(R.id.tvActionPrimary))
        at(R.id.emailVerificationFragment)
        val token = MetamapRegistry.store!!.prefetchDataHolder.getPrefetchToken()
        assertEquals("jane.doe@example.com", server.sent(token, "email-address-with-confirmation-code")!!.path("data").path("email").asText())
    }

    /** Each shown view that the code names, that takes a touch or that holds a text: its size, place and word. */
    private fun checkScreen(activity: Activity) {
        val root = activity.window.decorView
        val window = Rect(0, 0, root.width, root.height)
        fun visit(view: View, clip: Rect) {
            if (view.visibility != View.VISIBLE) return
            val bounds = bounds(view)
            val named = view.id != View.NO_ID || view.isClickable || (view is TextView && view.text.isNotEmpty())
            if (named) {
                val name = describe(view)
                assertTrue("$name is ${view.width} x ${view.height} px", view.width > 0 && view.height > 0)
                assertTrue("$name at $bounds lies outside $clip", Rect(clip).run { contains(bounds) })
                if (view.isClickable && view !is ViewGroup && view !is EditText) {
                    val word = when (view) {
                        is CompoundButton -> view.buttonDrawable != null || view.text.isNotBlank()
                        is TextView -> view.text.isNotBlank() || view.compoundDrawables.any { it != null }
                        is ImageView -> view.drawable != null
                        else -> view.background != null
                    }
                    assertTrue("$name has no word or image", word)
                }
            }
            if (view is ViewGroup) {
                // a scrolling list or page shows its children as the user scrolls it: they need only lie within its width
                val inner = if (view is RecyclerView || view is ScrollView || view is NestedScrollView) Rect(bounds.left, Int.MIN_VALUE, bounds.right, Int.MAX_VALUE) else Rect(clip)
                for (i in 0 until view.childCount) visit(view.getChildAt(i), inner)
            }
        }
        visit(root, window)
    }

    /** Touches [view] at its centre, as a finger would, after checking that the touch reaches it. */
    private fun tap(view: View) {
        val root = view.rootView
        val bounds = bounds(view)
        val x = bounds.exactCenterX()
        val y = bounds.exactCenterY()
        val reached = touched(root, x, y)
        assertTrue("a touch at the centre of ${describe(view)} reaches ${reached?.let(::describe)}", reached === view)
        // The controls take no tap within a second of the last one (their double-tap guard).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view that takes a touch at ([x], [y]): the topmost shown one there that is clickable, as a ViewGroup hands it on. */
    private fun touched(view: View, x: Float, y: Float): View? {
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) {
                val child = view.getChildAt(i)
                if (child.visibility == View.VISIBLE && bounds(child).contains(x.toInt(), y.toInt())) touched(child, x, y)?.let { return it }
            }
        }
        return view.takeIf { it.isClickable }
    }

    private fun bounds(view: View): Rect {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    private fun describe(view: View): String =
        view.javaClass.simpleName + (if (view.id != View.NO_ID) " " + view.resources.getResourceEntryName(view.id) else "") +
            ((view as? TextView)?.text?.let { " \"$it\"" } ?: "")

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
