/*
 * Adds nothing to Annotated, so implementers get only the members Annotated declares.
 */
package app.reflect;

public interface Annotatable extends Annotated {
}
