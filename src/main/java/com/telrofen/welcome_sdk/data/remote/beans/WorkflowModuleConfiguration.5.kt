package com.telrofen.welcome_sdk.data.remote.beans

import java.nio.ByteBuffer

class WorkflowModuleConfiguration {
    private val flag: Boolean

    companion object {
        private var decodeKey: Long = 0

        private var charTable: CharArray? = null

        // Reads the fixed-size char table out of the ISO-8859-1 bytes and sets the decode key
        @JvmStatic
        fun loadCharTable() {
            try {
                val chars = CharArray(1272)
                ByteBuffer.wrap(""
                    .toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 1272)
                charTable = chars
                decodeKey = 6752728541891377460L
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }
    }
}
