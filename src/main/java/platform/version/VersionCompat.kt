/*
 * Reports whether the device runs Android 13 (Tiramisu) or later, and also accepts an API 32
 * preview build whose codename sorts at or after Tiramisu.
 */
package platform.version

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object VersionCompat {

    init {
        val isRPlus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        if (isRPlus) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
        }
        if (isRPlus) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
        }
        if (isRPlus) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (isRPlus) {
            SdkExtensions.getExtensionVersion(1000000)
        }
    }

    /**
     * With SDK_INT 33 or higher this returns true at once. With SDK_INT 32 and CODENAME "REL" it
     * returns false. With SDK_INT 32 and CODENAME "Tiramisu", the uppercase comparison gives 0 and
     * it returns true.
     */
    fun isTiramisuOrLater(): Boolean {
        // A pre-release API 32 build names its upcoming release in CODENAME
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2 && !Build.VERSION.CODENAME.equals("REL") && Build.VERSION.CODENAME.uppercase(Locale.ROOT)
                    .compareTo("Tiramisu".uppercase(Locale.ROOT)) >= 0)
    }
}
