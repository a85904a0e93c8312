/*
 * Parcelable step linking one document page to a group number and to its preview and file paths;
 * the out variance lets a step for a Document subtype pass as one for Document.
 */
package com.bravirex.sdk_components.feature_data.document.domain.model

import android.os.Parcelable

import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Document

import kotlinx.parcelize.Parcelize

@Parcelize
data class DocPageStep<out T : Document>(
    val docPage: DocPage<T>,
    val group: Int,
    val previewPath: String,
    val filePath: String,
) : Parcelable
