/*
 * Contract a screen implements so shared code can read its display metrics and context, close it,
 * and show a no-network message.
 */
package com.telrofen.welcome_sdk.ui

import android.content.Context

interface BaseView {
    val screenWidth: Int
    val screenHeight: Int
    val screenDensity: Float
    fun closeScreen()
    val context: Context?
    fun showNoNetworkMessage(retryAction: (() -> Unit)? = null)
    fun showNoNetworkMessage()
}
