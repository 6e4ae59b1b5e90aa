/*
 * Three constants with no fields, told apart only by name and ordinal.
 */
package Na;

public enum d {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI;

    d() {}
}
