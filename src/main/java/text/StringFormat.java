package text;

/**
 * Finishes a toString that a builder has begun: appends the last value and the closing
 * character.
 */
public final class StringFormat {
    private StringFormat() {
    }

    /** builder + value + end, as a string; e.g. "Credits(oldValue=10, newValue=" with 7 and ')'. */
    public static String finish(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
