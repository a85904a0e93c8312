package strings;

public class IntMath {
    // Appends the number and the closing character and returns the whole string.
    public static String formatConfig(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
