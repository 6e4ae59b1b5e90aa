/*
 * Keys a class by its runtime Class object, carrying a ClassId alongside, and gives its class-file
 * resource path.
 */
package app.meta

import app.metadata.ClassId

class ClassKey(
    private val javaClass: Class<*>,
    val classId: ClassId,
) {

    fun classFilePath(): String {
        // Example: a name a.B$C becomes a/B$C.class.
        val className = javaClass.name.replace('.', '/')
        return "$className.class"
    }

    override fun equals(other: Any?): Boolean {
        // Only the Class is compared, so two keys with different classId values still count as
        // equal.
        return other is ClassKey && other.javaClass == javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return ClassKey::class.java.simpleName + ": " + javaClass
    }

}
