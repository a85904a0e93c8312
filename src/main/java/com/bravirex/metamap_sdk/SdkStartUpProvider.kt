/*
 * Uses the provider's creation, which Android performs at process start, as an SDK startup hook.
 * onCreate stores a version string on ParcelReader, attaches one activity lifecycle listener to
 * the application, and on Android P and later gives each non-main process a WebView data suffix.
 * The query, insert, update, delete and type methods do nothing and return null or zero.
 */
package com.bravirex.metamap_sdk

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.webkit.WebView
import lifecycle.LifecycleCallbacks
import sdkinfo.ParcelReader

internal class SdkStartUpProvider : ContentProvider() {

    private val lifecycleCallbacks = LifecycleCallbacks(this)

    override fun onCreate(): Boolean {
        (context as Application).apply {
            ParcelReader.version = "3.42.9"
            with(lifecycleCallbacks) {
                // Removing first means this listener is never registered twice on the same
                // application.
                unregisterActivityLifecycleCallbacks(this)
                registerActivityLifecycleCallbacks(this)
            }
            // Gives each secondary process its own WebView data directory; the platform rejects one
            // directory shared by several processes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = Application.getProcessName()
                // The main process, whose name equals the package name, keeps the default
                // directory.
                if (processName != packageName) WebView.setDataDirectorySuffix(processName)
            }
        }
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0
}
