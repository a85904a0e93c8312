/*
 * Runs face detection on a bitmap through a coroutine call: detectFace passes this detector and
 * the bitmap to a DocumentFaceDetector$detectFace$2 body, scheduled on the background dispatcher,
 * and returns whatever that call returns for the caller's continuation. The scale and matrix
 * fields are mutable state kept on the detector instance.
 */
package com.bravirex.sdk_components.featue_common.ui.camera.face_detection;

import dispatch.Dispatchers;

import base.LazyValue;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import kotlin.coroutines.Continuation;

public final class DocumentFaceDetector {
    public float scale;
    public final LazyValue imageProcessor = kotlin.a_2.b(DocumentFaceDetector$imageProcessor$2.INSTANCE);

    public final Object detectFace(Bitmap bitmap, Continuation continuation) {
        return kotlinx.coroutines.a_2.l(Dispatchers.background, new DocumentFaceDetector$detectFace$2(this, bitmap, null), continuation);
    }

    public final Matrix matrix = new Matrix();
}
