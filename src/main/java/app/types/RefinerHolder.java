package app.types;

/**
 * Interface fields are implicitly public static final, so holder is shared by all implementers.
 */
public interface RefinerHolder extends TypeRefinerProvider {

    // Eager factory holder (Singletons instance)
    RefinerSingletons holder = RefinerSingletons.INSTANCE;
}
