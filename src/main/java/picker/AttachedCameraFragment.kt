package picker

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher

/**
 * A camera screen that can fall back to the system camera app: the photo is written to
 * [latestTmpUri] by [takePhotoResultLauncher].
 */
internal interface AttachedCameraFragment {
    var latestTmpUri: Uri?
    val takePhotoResultLauncher: ActivityResultLauncher<Uri>
}
