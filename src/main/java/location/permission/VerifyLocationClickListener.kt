/*
 * Runs one of five click behaviours, picked by the integer action fixed at construction, on the
 * VerifyLocationFragment it holds. Every branch works through the fragment's own members:
 * permissionLauncher, startActivity, startLocationUpdates and viewModel.
 */
package location.permission

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import com.bravirex.sdk_components.feature.location.fragment.VerifyLocationFragment
import geo.LocationSample
import app.compat.CursorHelper
import permissions.PermissionHelpers

// Shared click handler for the location verification screen; [action] selects what a click does.
internal class VerifyLocationClickListener(
    val fragment: VerifyLocationFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Inside with(fragment), bare calls such as requireContext() resolve against the fragment,
        // so a click must come while it is attached; otherwise requireContext() throws
        // IllegalStateException.
        with(fragment) {
            when (action) {
                0 -> permissionLauncher.a(ACCESS_FINE_LOCATION)

                1 -> {
                    // The "package" scheme plus this app's package name opens the system details
                    // screen for this app itself.
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireContext().packageName, null)
                        )
                    )
                }

                2 -> {
                    // Unlike action 0, this calls the launcher only when fine location is not yet
                    // granted, so clicking after a grant does nothing.
                    if (PermissionHelpers.checkSelfPermission(requireContext(), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        permissionLauncher.a(ACCESS_FINE_LOCATION)
                    }
                }

                3 -> startLocationUpdates()
                else -> {
                    // Any action other than 0 to 3, negatives included, uploads a sample flagged
                    // isLocationFake with null altitude, floor and speed, and the current
                    // wall-clock time.
                    viewModel.uploadLocation(
                        locationSample = LocationSample(
                            altitude = null,
                            floor = null,
                            accuracy = 300.0f,
                            speed = null,
                            deviceName = "${Build.MANUFACTURER} ${Build.MODEL}",
                            timeMs = System.currentTimeMillis(),
                            source = CursorHelper.sourceName()
                        ),
                        isLocationFake = true
                    )
                }
            }
        }
    }
}
