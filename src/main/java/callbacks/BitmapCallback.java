package callbacks;

/**
 * Receives the bitmap of a single camera preview frame.
 */
public interface BitmapCallback {
    void accept(Object bitmap);
}
