/*
 * Keeps the asset's strings in memory so later code can fetch them by position.
 */
package com.telrofen.welcome_sdk.data.secure

import android.content.Context

internal object SecretsHolder {

    private lateinit var secrets: Array<String>

    /**
     * This must run before get, or the lateinit field throws.
     */
    fun load(context: Context, filePath: String) {
        secrets = FileHelper.readAssetLines(context, filePath)
    }

    /**
     * An index outside the loaded array throws.
     */
    fun get(number: Int): String = secrets[number]
}
