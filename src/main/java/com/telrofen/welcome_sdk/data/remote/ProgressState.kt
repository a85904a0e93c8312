package com.telrofen.welcome_sdk.data.remote

/**
 * Download progress of one request, in percent.
 */
data class ProgressState(val requestId: Int, val percent: Int)
