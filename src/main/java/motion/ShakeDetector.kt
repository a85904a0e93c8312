/*
 * Detects shakes from accelerometer readings and calls the registered callback's onShake. Each
 * reading is scaled by Earth's gravity and turned into a single g-force magnitude. Crossing a
 * fixed threshold counts as a shake. Work is guarded by CrashShieldHandler, so any exception is
 * handed to it rather than escaping the sensor callback.
 */
package motion

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import callbacks.ParsedFileCallback
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {

    var shakeCallback: ParsedFileCallback? = null

    override fun onSensorChanged(event: SensorEvent) {
        // Skips all processing when CrashShieldHandler reports this object as crashing.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            // With no callback set, readings are ignored.
            val callback = shakeCallback ?: return
            // Reads the first three axis values; an array with fewer than three entries throws,
            // and the catch below handles it.
            val (x, y, z) = event.values
            // Normalize acceleration values by dividing with gravity
            val normalizedForceX = (x / SensorManager.GRAVITY_EARTH).toDouble()
            val normalizedForceY = (y / SensorManager.GRAVITY_EARTH).toDouble()
            val normalizedForceZ = (z / SensorManager.GRAVITY_EARTH).toDouble()
            val gForce = sqrt(
                normalizedForceX * normalizedForceX +
                        normalizedForceY * normalizedForceY +
                        normalizedForceZ * normalizedForceZ
            )
            // Resting gives about 1.0 g; readings of (20, 10, 9.81) give about 2.49 g, which
            // exceeds 2.3 and fires. Each reading above the threshold fires again, with no
            // debounce.
            if (gForce > 2.3) {
                callback.onShake()
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }

    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
