/*
 * Exposes FunctionLoader.loadFunction as a two-argument callable reference. invoke passes the
 * loader as receiver and the proto function as argument, while getName, getSignature and getOwner
 * give Kotlin reflection the name, JVM signature and declaring class of the referenced member.
 */
package app.reflection

import app.metadata.loading.FunctionLoader
import app.metadata.loading.ProtoFunction
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object LoadFunctionReference : FunctionReference(2),
    Function2<FunctionLoader, ProtoFunction, SimpleFunctionDescriptor> {
        override fun getName() = "loadFunction"

        override fun getSignature() =
            "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

        override fun getOwner(): KDeclarationContainer =
            Reflection.getOrCreateKotlinClass(FunctionLoader::class.java)

        override fun invoke(p1: FunctionLoader,
                            p2: ProtoFunction): SimpleFunctionDescriptor = p1.loadFunction(p2)
    }
