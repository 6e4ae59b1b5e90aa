/*
 * Wraps a JavaElement so it can be handed on as an ElementHolder.
 */
package app.meta

import app.element.JavaElement
import app.source.ElementHolder

internal class JavaElementHolder(
    val javaElement: JavaElement,
) : ElementHolder {

    override fun toString(): String {
        return JavaElementHolder::class.java.simpleName + ": " + javaElement
    }

}
