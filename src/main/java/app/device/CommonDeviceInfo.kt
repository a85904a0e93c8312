/*
 * Collects device facts. The ipAddress property rescans the network interfaces on every read and
 * turns any failure into null. The companion holds byte-size constants and an emulator check based
 * on build fields.
 */
package app.device

import android.app.Application
import android.os.Build

class CommonDeviceInfo(val application: Application) {

    /**
     * The device's first IPv4 address that is not a loopback one; null when it has none.
     */
    val ipAddress: String?
        get() = runCatching {
            // A null interface enumeration is treated as empty; addresses are searched in the
            // order the platform lists them.
            java.net.NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { !it.isLoopbackAddress && it is java.net.Inet4Address }
                ?.hostAddress
        }.getOrNull()

    companion object {

        // Each unit is 1024 times the one before, e.g. gigabyte = 1,073,741,824 bytes; BYTES_IN_GB
        // equals gigabyte.
        private const val kilobyte = 1024L
        val megabyte = kilobyte * 1024L
        val gigabyte = megabyte * 1024L
        val terabyte = gigabyte * 1024L
        val BYTES_IN_GB = gigabyte

        // Compares build properties against values typical of emulators
        fun isEmulator(): Boolean {
            // All matches ignore case; one hit on any field is enough. Because PRODUCT is tested
            // with contains("sdk"), any product name with "sdk" anywhere counts as an emulator.
            return (Build.BRAND.startsWith("generic", true) && Build.DEVICE.startsWith("generic", true))
                    || Build.FINGERPRINT.startsWith("generic", true) || Build.FINGERPRINT.startsWith("unknown", true)
                    || Build.HARDWARE.contains("goldfish", true) || Build.HARDWARE.contains("ranchu", true)
                    || Build.MODEL.contains("google_sdk", true) || Build.MODEL.contains("Emulator", true)
                    || Build.MODEL.contains("Android SDK built for x86", true)
                    || Build.MANUFACTURER.contains("Genymotion", true)
                    || Build.PRODUCT.contains("sdk_google", true)
                    || Build.PRODUCT.contains("google_sdk", true) || Build.PRODUCT.contains("sdk", true)
                    || Build.PRODUCT.contains("sdk_x86", true) || Build.PRODUCT.contains("sdk_gphone64_arm64", true)
                    || Build.PRODUCT.contains("vbox86p", true) || Build.PRODUCT.contains("emulator", true)
                    || Build.PRODUCT.contains("simulator", true)
        }
    }
}
