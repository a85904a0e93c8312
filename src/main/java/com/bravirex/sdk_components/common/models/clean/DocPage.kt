/*
 * Pairs a document with one of its pages. Pages count from 1, so isFirstPage checks for 1.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocPage<out T : Document>(
        val document: T,
        val page: Int
) : Parcelable {

    fun isFirstPage(): Boolean = page == 1

}
