/*
 * Manages one data directory under the app's files directory: it creates the directory on demand
 * and deletes it, with all its contents, in the background.
 */
package com.bravirex.sdk_components.core.utils

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

internal object AppFileManager {

    internal val scope = CoroutineScope(Dispatchers.Default)

    fun getDataDir(context: Context): File {
        // mkdir creates only this one level and its result is ignored, so an existing directory is
        // simply reused.
        return File("${context.filesDir}/metaMapData").also { directory ->
            directory.mkdir()
        }
    }
    /**
     * Where captured photos are written: the data directory, so cleanDataDir removes them too.
     */
    fun getOutputDirectory(context: Context): File = getDataDir(context)
    fun cleanDataDir(context: Context) {
        // Deletion runs on the shared scope, so this returns before the files are gone.
        scope.launch {
            val dataDir = File("${context.filesDir}/metaMapData")
            if (dataDir.exists()) {
                dataDir.deleteRecursively()
            }
        }
    }
}
