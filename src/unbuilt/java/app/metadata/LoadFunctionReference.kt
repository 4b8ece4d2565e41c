/*
 * Callable reference to MemberDeserializer.loadFunction that takes a deserializer and a ProtoBuf
 * function and returns whatever loadFunction loads. Its name, owner class and signature describe
 * the target for reflection.
 */
package app.metadata

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import org.jetbrains.kotlin.metadata.ProtoBuf
import org.jetbrains.kotlin.serialization.deserialization.MemberDeserializer

/**
 * Arity 2 counts the receiver and the function argument.
 */
object LoadFunctionReference : FunctionReference(2), (MemberDeserializer, ProtoBuf.Function) -> Any {
    override val name: String
        get() = "loadFunction"

    override fun getOwner() = Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)

    /**
     * The JVM descriptor takes a ProtoBuf$Function and returns a SimpleFunctionDescriptor.
     */
    override fun getSignature() = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun invoke(p1: MemberDeserializer, p2: ProtoBuf.Function) = p1.loadFunction(p2)
}
