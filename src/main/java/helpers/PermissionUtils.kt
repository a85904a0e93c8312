package helpers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Checks of the permissions the capture steps need, and click wiring for the screens that ask
 * for them.
 */
object PermissionUtils {
    fun hasCameraPermission(context: Context): Boolean = isGranted(context, Manifest.permission.CAMERA)

    fun hasMicrophonePermission(context: Context): Boolean = isGranted(context, Manifest.permission.RECORD_AUDIO)

    fun setOnClickListener(view: View, onClick: () -> Unit) {
        view.setOnClickListener { onClick() }
    }

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
