/*
 * A singleton function reference that returns its argument unchanged by delegating to
 * CoreFunctions.identity, and reports its name, owning package and JVM signature for reflection.
 */
package o

import kotlin.jvm.internal.FunctionReference

object IdentityFunction:  FunctionReference(1), UnaryFunction {
    override fun invoke(value: Any?): Any? = CoreFunctions.identity(value)
    override fun getName(): String = "identity"
    override fun getOwner(): DeclarationContainer = ReflectionSupport.packageOf(CoreFunctions::class.java, "arrow-core")
    override fun getSignature(): String = "identity(Ljava/lang/Object;)Ljava/lang/Object;"
}
