package app.config;

import java.util.regex.Pattern;

public abstract class PasswordValidator {
    public static final Pattern passwordPattern;

    // at least one letter and one digit, 6 to 16 characters long
    public static final boolean isValidPassword(String str) {
        // The length check is done separately from the pattern.
        return passwordPattern.matcher(str).matches() && 6 <= str.length() && 17 > str.length();
    }

    static {
        // The main character class accepts any character, so only the two lookaheads restrict the
        // content.
        Pattern compile = Pattern.compile("^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z\\d\\w\\W]+$");
        passwordPattern = compile;
    }
}
