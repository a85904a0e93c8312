package dev.b3nedikt.viewpump

import android.content.Context

/**
 * Stand-in for the context-wrapping hook of the string-replacement library (not in the served
 * viewpump 4.0.7): only the member the SDK implements.
 */
interface WrapContext {
    fun perform(context: Context): Context
}
