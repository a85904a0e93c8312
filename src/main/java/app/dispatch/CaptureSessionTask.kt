/*
 * Packs an integer selector and four untyped values so that one object can act as a single-value
 * consumer, a future-producing function, an activity-result listener and a future resolver. Each
 * callback casts owner, arg1, arg2 and arg3 back to the types it expects, so a value of the wrong
 * type fails with a cast error only when that callback fires. Only accept branches on kind; the
 * other three callbacks read the values in one fixed order whatever kind holds.
 */
package app.dispatch

import activityresult.Listener
import android.Manifest
import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.params.SessionConfiguration
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.ActivityCompat
import capturing.CaptureConfigHolder
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.listeners.BaseListener
import com.telrofen.welcome_sdk.listeners.SelfieScanListener
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.BaseResult
import com.bravirex.sdk_components.feature.location.fragment.VerifyLocationFragment
import compat.CameraDeviceCompat
import app.dispatch2.CallbackFuture
import config.SessionConfigWrapper
import functional.SingleConsumer
import devices.DeviceWrapper
import futures.ResultConsumer
import io.sentry.util.l_2
import pool.ThreadPoolHolder
import session.CaptureSessionHolder
import session.SessionConfigurator
import support.Checks
import surfaces.DeferredSurface

/**
 * Runs the callback selected by [kind] with the values it was created with.
 */
class CaptureSessionTask : ResultConsumer, SingleConsumer, Listener, CallbackToFutureAdapter.Resolver<Any?> {
    val kind: Int
    val owner: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?

    constructor(owner: Any?, arg1: Any?, arg2: Any?, arg3: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Fixes kind to 6 and stores captureConfig in arg1, sessionConfig in arg2 and surfaces in
     * arg3, the order attachCompleter reads them in. Because accept has no branch for 6, such a
     * task would reach its last helper.
     */
    constructor(session: CaptureSessionHolder?, surfaces: List<*>?, captureConfig: CaptureConfigHolder?, sessionConfig: SessionConfigWrapper?) {
        this.kind = 6
        this.owner = session
        this.arg3 = surfaces
        this.arg1 = captureConfig
        this.arg2 = sessionConfig
    }

    /**
     * Forwards the consumed value, together with the stored ones, to a static helper of the
     * owner's class. Kinds 1, 2 and 3 each pick their own helper, and every other kind takes the
     * last one.
     */
    override fun accept(obj: Any?) {
        when (this.kind) {
            1 -> {
                // This is a nullable cast, so a null result reaches the helper instead of failing.
                val ok = obj as Boolean?
                IncodeWelcome.K0(
                    this.owner as IncodeWelcome?,
                    this.arg1 as SessionConfig?,
                    this.arg2 as FlowConfig?,
                    this.arg3 as Context?,
                    ok
                )
            }
            2 -> {
                IncodeWelcome.W(
                    this.owner as IncodeWelcome?,
                    this.arg1 as FlowConfig?,
                    this.arg2 as Context?,
                    this.arg3 as IncodeWelcome.OnboardingListener?,
                    obj
                )
            }
            3 -> {
                IncodeWelcome.j0(
                    this.owner as IncodeWelcome?,
                    this.arg1 as String?,
                    this.arg2 as ThreadPoolHolder?,
                    this.arg3 as BaseListener?,
                    obj as BaseResult?
                )
            }
            else -> {
                IncodeWelcome.r(
                    this.owner as IncodeWelcome?,
                    this.arg1 as Context?,
                    this.arg2 as SelfieScan?,
                    this.arg3 as SelfieScanListener?,
                    obj as Boolean?
                )
            }
        }
    }

    /**
     * Ignores its input and returns the future from opening a session on the owner's configurator,
     * using arg1 as the camera device, arg2 as the session configuration and arg3 as the surfaces.
     */
    override fun apply(obj: Any?): CallbackFuture {
        val holder = this.owner as l_2
        val sessionConfig = this.arg2 as SessionConfigWrapper?
        val surfaces = this.arg3 as List<*>?
        return SessionConfigurator.openSession(holder.b as SessionConfigurator, this.arg1 as CameraDevice?, sessionConfig, surfaces)
    }

    /**
     * Handles the answer to a fine-location permission request. Owner, arg2 and arg3 are functions
     * that take a permission name, and arg1 is the fragment whose activity is asked about showing
     * a rationale.
     */
    override fun onActivityResult(result: Any?) {
        val p = this.owner
        val arg1 = this.arg1
        val arg2 = this.arg2
        val arg3 = this.arg3
        // This is a non-null cast, so a null result throws here.
        val ok = result as Boolean
        p as Function1<String, Any?>
        arg1 as VerifyLocationFragment
        arg2 as Function1<String, Any?>
        arg3 as Function1<String, Any?>
        // A grant runs the owner function, a denial with a rationale due runs arg2, and any other
        // denial runs arg3; exactly one of the three is called.
        if (ok) {
            p.invoke(Manifest.permission.ACCESS_FINE_LOCATION)
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(arg1.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            arg2.invoke(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            arg3.invoke(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Binds the completer of a session-opening future by swapping in the new surfaces with their
     * use counts raised, recording the completer, then asking the camera to create the capture
     * session. The returned string becomes the future's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val session = this.owner as CaptureSessionHolder
        val surfaces = this.arg3 as List<*>
        val captureConfig = this.arg1 as CaptureConfigHolder
        val sessionConfig = this.arg2 as SessionConfigWrapper
        val str: String
        synchronized(session.lock) {
            synchronized(session.lock) {
                session.releaseSurfaces()
                if (!surfaces.isEmpty()) {
                    var i = 0
                    try {
                        do {
                            (surfaces[i] as DeferredSurface).incrementUseCount()
                            i++
                        } while (i < surfaces.size)
                    } catch (e: SurfaceClosedException) {
                        // Rolls back only the surfaces already counted. With three surfaces and
                        // the second one closed, i is 1 at the throw, so only surface 0 is
                        // decremented and the session's surface list is left unchanged.
                        var i2 = i - 1
                        while (i2 >= 0) {
                            (surfaces[i2] as DeferredSurface).decrementUseCount()
                            i2--
                        }
                        throw e
                    }
                }
                session.surfaces = surfaces
            }
            // A second call for the same session fails here, before the camera device is touched.
            Checks.checkState(session.openCompleter == null, "The openCaptureSessionCompleter can only set once!")
            session.openCompleter = completer
            val deviceWrapper: DeviceWrapper = captureConfig.deviceCompat as CameraDeviceCompat
            val configuration: SessionConfiguration = sessionConfig.impl.configuration
            try {
                (deviceWrapper.cameraDevice as CameraDevice).createCaptureSession(configuration)
            } catch (e: CameraAccessException) {
                // Rethrows an access failure as the compat exception type, wrapping the original.
                throw CameraAccessExceptionCompat(e)
            }
            str = "openCaptureSession[session=$session]"
        }
        return str
    }
}
