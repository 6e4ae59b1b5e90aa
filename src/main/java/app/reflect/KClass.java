/*
 * Class descriptor offering a description, a signature string and a test of whether an object
 * matches.
 */
package app.reflect;

public interface KClass extends Classifier, Annotated, Marker {
    String describe();

    String signature();

    boolean matches(Object o);
}
