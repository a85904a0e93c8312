/*
 * Holds file-system statistics for the app's external files directory and turns byte counts into
 * short readable strings.
 */
package com.bravirex.sdk_components.core.utils.device_info

import android.app.Application
import android.os.StatFs
import app.device.CommonDeviceInfo
import java.text.DecimalFormat

class DiscInfo(val application: Application) {
    /**
     * Built on first access, from the absolute path of the app's external files directory.
     */
    val statFs: StatFs by lazy {
        StatFs(
            application.getExternalFilesDir(
                null
            )?.absolutePath
        )
    }


    companion object {
        /**
         * Picks a unit by comparing size with three CommonDeviceInfo thresholds, each band
         * dividing by its lower bound (1024 for Kb); e.g. 512 gives "512 byte", negative sizes
         * also fall in the byte band, and sizes at or above the third threshold give an empty
         * string.
         */
        internal fun formatSize(size: Long): String {
            val kb: Long = CommonDeviceInfo.megabyte
            val mb: Long = CommonDeviceInfo.gigabyte
            val gb: Long = CommonDeviceInfo.terabyte
            val result = when (size) {
                in Long.MIN_VALUE..1023L -> {
                    formatNumber(size.toDouble()) + " byte"
                }
                in 1024L until kb -> {
                    formatNumber(size.toDouble() / 1024L) + " Kb"
                }
                in kb until mb -> {
                    formatNumber(size.toDouble() / kb) + " Mb"
                }
                in mb until gb -> {
                    formatNumber(size.toDouble() / mb) + " Gb"
                }
                else -> ""
            }

            return result
        }

        internal fun formatNumber(double: Double): String {
            // Keeps at most two decimals and drops trailing zeros, so 2.0 gives "2"; the decimal
            // separator follows the default locale.
            return DecimalFormat("#.##").format(double)
        }

    }

}
