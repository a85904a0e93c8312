/*
 * Binder client for FaceDetectorProvider that passes the binder, descriptor and code straight to
 * RemoteProxy.
 */
package vision.face;

import android.os.IBinder;

import ipc.RemoteProxy;

public final class FaceDetectorProxy extends RemoteProxy implements FaceDetectorProvider {
    public FaceDetectorProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
