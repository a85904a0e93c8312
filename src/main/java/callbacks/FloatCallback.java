package callbacks;

/**
 * Receives one float value, such as the preview side worked out once a view is laid out.
 */
public interface FloatCallback {
    void accept(float value);
}
