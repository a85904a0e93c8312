package functions;

import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Selfie;

import io.reactivex.functions.Function;

/**
 * A mapping that carries a value captured when it was built; kind picks the handler, which gets
 * the owner, the captured value and the mapped one.
 */
public final class CapturingFunction implements Function {
    public final int kind;
    public final Object owner;
    public final Object captured;

    public CapturingFunction(int kind, Object owner, Object captured) {
        this.kind = kind;
        this.owner = owner;
        this.captured = captured;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 14:
                return Selfie.evaluateFaces((Selfie) this.owner, (ResponseAddFace) this.captured, (ResponseProcessFace) obj);
            default:
                return Selfie.onDetectionResultStatic((Selfie) this.owner, (FaceProcessingUtils.DetectionData) this.captured, (ScanResult) obj);
        }
    }
}
