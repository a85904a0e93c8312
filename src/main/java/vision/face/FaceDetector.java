/*
 * Binder interface for a face detector: it runs detection into FaceParcel results, reports whether
 * the detector is operational, and releases it.
 */
package vision.face;

import android.os.IInterface;

import com.google.android.gms.vision.face.internal.client.FaceParcel;

public interface FaceDetector extends IInterface {
    FaceParcel[] detectFaces();

    boolean isOperational();

    void release();
}
