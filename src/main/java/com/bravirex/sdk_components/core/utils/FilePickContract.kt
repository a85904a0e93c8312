package com.bravirex.sdk_components.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the system picker for one openable file of the launched type, narrowed to [mimeTypes];
 * gives the picked file's uri, or null when the user cancels.
 */
internal class FilePickContract : ActivityResultContract<String, Uri?>() {

    var mimeTypes: Array<String> = emptyArray()

    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
