/*
 * Lambda that returns whatever f_4 gives for its k_2 argument.
 */
package reflect.filter

import ed.k_2
import kotlin.jvm.internal.Lambda

internal object DescriptorNameGetter : Lambda<Any?>(1), (k_2) -> Any? {
    override fun invoke(it: k_2): Any? = it.f_4()
}
