/*
 * Wraps BinaryVersion in a numeric version type and exposes version 1.0.7 as a static field.
 */
package app.version

import Ad.BinaryVersion

class Version(vararg numbers: Int) : BinaryVersion(*numbers) {
    companion object {
        @JvmField
        val VERSION_1_0_7 = Version(1, 0, 7)

        init {
            Version()
        }
    }
}
