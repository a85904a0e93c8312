package strings;

public class StringBuilderHelper {
    // Appends a label and its value.
    public static StringBuilder appendLabeled(String label, Object value, StringBuilder builder) {
        return builder.append(label).append(value);
    }

    // Appends a label and its value.
    public static StringBuilder appendPair(String label, Object value, StringBuilder builder) {
        return builder.append(label).append(value);
    }

    // Appends the closing text and returns the whole string.
    public static String appendAndBuild(String text, StringBuilder builder) {
        return builder.append(text).toString();
    }

    // Appends the closing text and returns the whole string.
    public static String appendLast(String text, StringBuilder builder) {
        return builder.append(text).toString();
    }
}
