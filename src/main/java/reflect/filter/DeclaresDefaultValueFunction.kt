/*
 * Function-reference object for U_2.declaresDefaultValue, usable as a (U_2) -> Boolean predicate;
 * name, signature and owner describe that member to Kotlin reflection, and invoke delegates to it.
 */
package reflect.filter

import hd.U_2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object DeclaresDefaultValueFunction : FunctionReference(1), (U_2) -> Boolean {

    public override val name: String
        get() = "declaresDefaultValue"


    public override fun getSignature(): String {
        // JVM descriptor for no parameters and a Z (boolean) return.
        return "declaresDefaultValue()Z"
    }


    public override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(U_2::class.java)
    }


    /**
     * Whether p0 declares a default value.
     */
    override fun invoke(p0: U_2): Boolean {
        return p0.declaresDefaultValue()
    }

}
