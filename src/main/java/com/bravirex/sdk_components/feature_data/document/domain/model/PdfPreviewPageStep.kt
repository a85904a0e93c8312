/*
 * Parcelable counterpart of DocPageStep where one page carries a list of preview paths and a list
 * of file paths; nothing here ties the sizes of the two lists together.
 */
package com.bravirex.sdk_components.feature_data.document.domain.model

import android.os.Parcelable

import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Document

import kotlinx.parcelize.Parcelize

@Parcelize
data class PdfPreviewPageStep<out T : Document>(
    val docPage: DocPage<T>,
    val group: Int,
    val previewPaths: ArrayList<String>,
    val filePaths: ArrayList<String>,
) : Parcelable
