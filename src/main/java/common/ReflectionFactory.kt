/*
 * Supplies the base reflection behavior that Reflection falls back to. Package and class lookups
 * wrap the Java class in PackageReference or ClassReference. Each property or function lookup
 * returns the given reference unchanged, since those reference types already implement the
 * requested K interfaces. Every method is open, so a subclass can replace any of them.
 */
package common

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KMutableProperty2
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KProperty2

open class ReflectionFactory {
  open fun packageOf(c: Class<*>, internalName: String): KDeclarationContainer =
      kotlin.jvm.internal.PackageReference(c, internalName)

  open fun classOf(c: Class<*>): KClass<*> =
      kotlin.jvm.internal.ClassReference(c)

  open fun renderLambda(lambda: Lambda<*>): String =
      renderFunction(lambda)

  open fun renderFunction(function: FunctionBase<*>): String {
    // Takes the string form of the first implemented interface's generic type, so
    // kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> becomes
    // Function1<java.lang.String, kotlin.Unit>. A class implementing no interface makes this index
    // throw, and a non-function interface is returned in full.
    val type = function.javaClass.genericInterfaces[0].toString()
    val prefix = "kotlin.jvm.functions."
    return if (type.startsWith(prefix)) type.substring(prefix.length) else type
  }

  open fun functionOf(reference: FunctionReference): KFunction<*> =
      reference

  open fun property0Of(reference: PropertyReference0): KProperty0<*> =
      reference

  open fun mutableProperty0Of(reference: MutablePropertyReference0): KMutableProperty0<*> =
      reference

  open fun property1Of(reference: PropertyReference1): KProperty1<*, *> =
      reference

  open fun mutableProperty1Of(reference: MutablePropertyReference1): KMutableProperty1<*, *> =
      reference

  open fun property2Of(reference: PropertyReference2): KProperty2<*, *, *> =
      reference

  open fun mutableProperty2Of(reference: MutablePropertyReference2): KMutableProperty2<*, *, *> =
      reference
}
