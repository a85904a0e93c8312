package com.bravirex.sdk_components.core.utils

import androidx.activity.result.ActivityResultLauncher

/**
 * A screen that lets the user pick a file; the launcher takes the MIME type to browse.
 */
internal interface ItemPickHost {
    val itemPickResultLauncher: ActivityResultLauncher<String>
}
