package util;

public class IntMath {
    // Steps value back by step within a row of size, wrapping modulo modulus.
    public static int shiftMod(int value, int size, int step, int modulus) {
        return (value + size - step) % modulus;
    }

    // Steps value back by step within a row of size, wrapping modulo modulus.
    public static int addModulo(int value, int size, int step, int modulus) {
        return (value + size - step) % modulus;
    }

    // Appends the closing text and returns the whole string.
    public static String appendAndBuild(String text, StringBuilder builder) {
        return builder.append(text).toString();
    }

    // Appends the closing text and returns the whole string.
    public static String appendToString(String text, StringBuilder builder) {
        return builder.append(text).toString();
    }

    // One step of a data-class hash: adds the value's hash, then multiplies.
    public static int hashStep(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    // Appends a label and its value.
    public static StringBuilder appendField(String label, String value, StringBuilder builder) {
        return builder.append(label).append(value);
    }
}
