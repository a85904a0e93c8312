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
}
