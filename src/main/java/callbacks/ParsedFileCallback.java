package callbacks;

/**
 * Told by ShakeDetector when the device is shaken.
 */
public interface ParsedFileCallback {
    void onShake();
}
