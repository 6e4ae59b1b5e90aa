/*
 * Empty subtype of Marker with no members of its own.
 */
package app.reflect;

public interface Projection extends Marker {
}
