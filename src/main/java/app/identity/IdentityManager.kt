/*
 * Three unrelated setups share one class, chosen by which constructor runs. The first relays
 * connection failures to the connection registered under an API key. The second keeps an identity
 * behind a fair read-write lock and pushes changed ids to storage and listeners. The third sets up
 * camera zoom control and publishes zoom state through LiveData. Each field holds a different type
 * depending on the constructor, and each method casts fields to the types its own constructor
 * stored, so a method only works on an instance built by the matching constructor.
 */
package app.identity

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.Range
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import camera.CameraControlImpl
import camera.ZoomCaptureListener
import camera.ZoomImpl
import cameracompat.CharacteristicsCompat
import com.amplitude.id.IdentityUpdateType
import com.google.android.gms.common.ConnectionResult
import connection.ConnectionFailedListener
import identity.Identity
import identity.IdentityListener
import io.sentry.internal.debugmeta.c_2
import log.Logger
import task.CallbackRunnable
import zoom.DefaultZoomImpl
import zoom.ImmutableZoomState
import zoom.ZoomRatioImpl
import zoom.ZoomStateImpl
import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class IdentityManager : ConnectionFailedListener {
    val listeners: Any?
    var state: Any? = null
    var monitor: Any? = null
    var initialized = false
    val storage: Any?
    val lock: Any?

    constructor(manager: ApiManager, client: ApiClient, apiKey: ApiKey) {
        listeners = manager
        state = null
        monitor = null
        initialized = false
        storage = client
        lock = apiKey
    }

    constructor(identityStorage: c_2) {
        storage = identityStorage
        lock = ReentrantReadWriteLock(true)
        state = Identity(null, null)
        monitor = Any()
        listeners = LinkedHashSet<IdentityListener>()
        // Lock, state, monitor and listeners are all assigned above because updateIdentity reads
        // every one of them. The stored identity then replaces the Identity(null, null)
        // placeholder and marks the instance initialized; the listener set is still empty at this
        // point, so no one is notified.
        updateIdentity(identityStorage.w(), IdentityUpdateType.Initialized)
    }

    constructor(
        control: CameraControlImpl,
        characteristics: CharacteristicsCompat,
        executor: androidx.camera.core.impl.utils.executor.b_2
    ) {
        initialized = false
        listeners = ZoomCaptureListener(this)
        storage = control
        var range: Range<*>? = null
        // Below API 30 the range stays null, so those devices always get DefaultZoomImpl.
        if (Build.VERSION.SDK_INT >= 30) {
            range = try {
                characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) as Range<*>?
            } catch (e: AssertionError) {
                Logger.warn("ZoomControl", "AssertionError, fail to get camera characteristic.", e)
                null
            }
        }
        // Devices that report a zoom ratio range use it; the rest fall back to the default implementation
        val zoomImpl: ZoomImpl = if (range != null) {
            ZoomRatioImpl(characteristics)
        } else {
            DefaultZoomImpl(24, characteristics)
        }
        monitor = zoomImpl
        lock = ZoomStateImpl(zoomImpl.getMaxZoom(), zoomImpl.getMinZoom())
        (lock as ZoomStateImpl).reset()
        state = MutableLiveData(
            ImmutableZoomState(
                (lock as ZoomStateImpl).getZoomRatio(),
                (lock as ZoomStateImpl).getMaxZoomRatio(),
                (lock as ZoomStateImpl).getMinZoomRatio(),
                (lock as ZoomStateImpl).getLinearZoom()
            )
        )
        // The capture listener is added last, after the zoom implementation, the zoom state and
        // the LiveData all exist.
        control.addCaptureResultListener(listeners as ZoomCaptureListener)
    }

    /**
     * The shared read lock lets many readers proceed at once, while updateIdentity holds the write
     * lock.
     */
    fun getIdentity(): Identity {
        (lock as ReentrantReadWriteLock).read {
            return state as Identity
        }
    }

    /**
     * Update the identity with the new value.
     * Saves changed ids unless this is the initial load.
     *
     * Only notifies listeners if identity has changed
     */
    fun updateIdentity(
        identity: Identity,
        updateType: IdentityUpdateType
    ) {
        // The old value is read before the write lock is taken, so the change checks below compare
        // against the identity from just before this update.
        val oldIdentity = getIdentity()
        (lock as ReentrantReadWriteLock).write {
            this.state = identity
            if (updateType == IdentityUpdateType.Initialized) {
                // This flag is set even when the new identity equals the old one, because it
                // happens before the equality check returns.
                this.initialized = true
            }
        }

        if (identity == oldIdentity) {
            return
        }

        val listeners: Set<IdentityListener>
        // The listeners are copied under the monitor so callbacks run without holding it, and any
        // additions or removals during notification do not affect this pass.
        synchronized(monitor!!) {
            @Suppress("UNCHECKED_CAST")
            listeners = (this.listeners as LinkedHashSet<IdentityListener>).toSet()
        }
        // An initial load comes from storage, so only later updates write ids back. For example,
        // old (d1, u1) and new (d1, u2) with a non-initial type calls only A(u2) on the storage.
        if (updateType != IdentityUpdateType.Initialized) {
            if (identity.deviceId != oldIdentity.deviceId) {
                (storage as c_2).C(identity.deviceId)
            }
            if (identity.userId != oldIdentity.userId) {
                (storage as c_2).A(identity.userId)
            }
        }
        for (listener in listeners) {
            if (identity.deviceId != oldIdentity.deviceId) {
                listener.tracker.setDeviceId(identity.deviceId)
            }
            if (identity.userId != oldIdentity.userId) {
                listener.tracker.setUserId(identity.userId)
            }
            // On Initialized both ids are pushed again whether they changed or not, so a changed
            // device id reaches the tracker twice.
            when (updateType) {
                IdentityUpdateType.Initialized -> {
                    val tracker = listener.tracker
                    tracker.setDeviceId(identity.deviceId)
                    tracker.setUserId(identity.userId)
                }
                else -> {
                }
            }
        }
    }

    /**
     * The failure is posted to the manager's handler instead of being handled on the calling
     * thread; the runnable receives this instance and the result.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        (listeners as ApiManager).handler.post(CallbackRunnable(26, this, result, false))
    }

    fun handleConnectionFailed(result: ConnectionResult) {
        // The connection is looked up by this instance's API key; if none is registered, the
        // failure is dropped.
        val connection = (listeners as ApiManager).connections[lock as ApiKey] as ApiConnection?
        connection?.onConnectionFailed(result)
    }
}
