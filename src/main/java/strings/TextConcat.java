package strings;

public class TextConcat {
    // Appends text and value and returns the whole string.
    public static String concat(String text, Object value, StringBuilder builder) {
        return builder.append(text).append(value).toString();
    }
}
