package com.telrofen.welcome_sdk.data.local.db

import androidx.room.u_2
import java.nio.ByteBuffer

internal class DelayedOnboardingDatabaseCallback : u_2 {
    private lateinit var database: DelayedOnboardingDatabase_Impl

    companion object {
        private val encodedBytes: ByteArray? = null
        private val byteOffset: Int
        private var dispatchIndex: Int
        private var dispatchStep: Int
        private var decodeIndex: Int
        private var decodeStep: Int
        private var charTable: CharArray
        private var charKey: Long

        // Fills the static character table from its packed byte form.
        init {
            try {
                byteOffset = 0
                initializeKeys()
                dispatchIndex = 0
                dispatchStep = 1
                decodeIndex = 0
                decodeStep = 1
                val cs = CharArray(6936)
                ByteBuffer.wrap(""
                        .toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(cs, 0, 6936)
                charTable = cs
                charKey = 8738266271489595282L
            } catch (thrown: Throwable) {
                throw rethrowUnchecked<Throwable>(thrown)
            }
        }
    }
}
