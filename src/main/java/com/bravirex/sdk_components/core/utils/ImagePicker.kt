/*
 * Fragment helpers for getting images: launching a content picker, copying a picked item into the
 * data directory, and starting the camera with a FileProvider URI that points into that directory.
 */
package com.bravirex.sdk_components.core.utils

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.bravirex.sdk_components.featue_common.ui.camera.PhotoCameraFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import picker.AttachedCameraFragment

internal fun Fragment.launchImagePicker() {
    // The cast throws ClassCastException unless the fragment implements ItemPickHost.
    val imagePickLauncher = this as ItemPickHost
    imagePickLauncher.itemPickResultLauncher.launch("image/*")
}

internal suspend fun Fragment.copyContentToCache(uri: Uri): File? {
    // Returns null when the stream can't be opened or any exception occurs, including
    // requireContext on a detached fragment. The whole content is read into memory.
    return withContext(Dispatchers.Default) {
        try {
            val context = requireContext()
            val contentResolver = context.contentResolver

            contentResolver.openInputStream(uri)?.use { inputStream ->
                val mimeType = context.contentResolver.getType(uri)
                val fileType = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                val tempFile =
                    File(
                        "${AppFileManager.getDataDir(context).path}/${System.currentTimeMillis()}_temp_image.$fileType"
                    )
                tempFile.writeBytes(inputStream.readBytes())
                tempFile
            }
        } catch (e: Exception) {
            null
        }
    }
}

internal fun PhotoCameraFragment.launchPhotoCamera() {
    // Does nothing when the fragment has no context. Every capture targets the same temp.jpg and
    // overwrites the last one. The authority must match the one the provider is registered under,
    // or getUriForFile throws.
    context?.let {
        val photoCameraFragment = this as AttachedCameraFragment
        photoCameraFragment.latestTmpUri = FileProvider.getUriForFile(
            it,
            "${it.applicationContext.packageName}.metamap.provider",
            File("${AppFileManager.getDataDir(it)}/temp.jpg")
        )
        photoCameraFragment.takePhotoResultLauncher.launch(photoCameraFragment.latestTmpUri)
    }

}
