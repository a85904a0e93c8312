/*
 * Saves a fetched face template locally: invoke builds a FaceInfo from 0L, the template, its
 * templateId and the label given at construction, then adds it through the activity's repo.
 */
package com.telrofen.welcome_sdk.ui.approve

import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ApproveActivityGetAndSaveFaceTemplate(
    private val label: String, private val activity: ApproveActivity
) : Lambda<Unit>(1), Function1<ResponseFaceTemplate, Unit> {

    override fun invoke(faceTemplate: ResponseFaceTemplate) {
        val face = FaceInfo(0L, faceTemplate.template, faceTemplate.templateId, label)
        activity.repo.addFace(face)
    }
}
