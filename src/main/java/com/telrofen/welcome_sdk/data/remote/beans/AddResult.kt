package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

/**
 * Result of adding one side of an ID: whether the image was accepted and whether its
 * classification passed.
 */
class AddResult(private val valid: Boolean, private val classification: Boolean) {
    fun isValid(): Boolean = valid

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject?): AddResult? =
            json?.let { AddResult(it.optBoolean("valid"), it.optBoolean("classification")) }

        /** Reads the classification flag of the result in args[0]. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any =
            (args[0] as AddResult).classification
    }
}
