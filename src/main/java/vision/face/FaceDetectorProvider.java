/*
 * Binder interface whose one method hands out a FaceDetector.
 */
package vision.face;

import android.os.IInterface;

public interface FaceDetectorProvider extends IInterface {
    FaceDetector getFaceDetector();
}
