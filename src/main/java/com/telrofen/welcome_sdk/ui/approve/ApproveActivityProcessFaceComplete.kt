/*
 * Success callback for face processing: it ignores the response, which may be null, and reports
 * success through onProcessFaceComplete(true).
 */
package com.telrofen.welcome_sdk.ui.approve

import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ApproveActivityProcessFaceComplete(private val activity: ApproveActivity) :
    Lambda<Unit>(1), Function1<ResponseProcessFace?, Unit> {

    override fun invoke(p1: ResponseProcessFace?) {
        activity.onProcessFaceComplete(true)
    }
}
