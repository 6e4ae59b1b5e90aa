/*
 * Empty interface extended by KClass and Projection and returned by TypeInfo.getClassifier.
 */
package app.reflect;

public interface Marker {
}
