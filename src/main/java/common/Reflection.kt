/*
 * Exposes static entry points that forward every call to one ReflectionFactory, chosen once when
 * the object initializes. If kotlin.reflect.jvm.internal.ReflectionFactoryImpl can be loaded and
 * instantiated as a ReflectionFactory, it is used. Otherwise the plain ReflectionFactory serves as
 * the fallback and returns lightweight kotlin.jvm.internal references. Each method's result
 * therefore depends on which factory was found at startup.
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

object Reflection {

  private val factory: ReflectionFactory = createFactory() ?: ReflectionFactory()

  // Uses the full reflection implementation when it is on the classpath.
  private fun createFactory(): ReflectionFactory? {
    try {
      // Any of the four caught failures, including a loaded class that is not a ReflectionFactory,
      // yields null and so the fallback; other exceptions thrown by the constructor are not caught
      // here.
      return Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as ReflectionFactory
    }
    catch (e: ClassCastException) {
      return null
    }
    catch (e: ClassNotFoundException) {
      return null
    }
    catch (e: InstantiationException) {
      return null
    }
    catch (e: IllegalAccessException) {
      return null
    }
  }

  @JvmStatic
  fun mapperOf(c: Class<*>): KDeclarationContainer =
      factory.packageOf(c, "")

  @JvmStatic
  fun mapperOf(c: Class<*>, internalName: String): KDeclarationContainer =
      factory.packageOf(c, internalName)

  @JvmStatic
  fun classOf(c: Class<*>): KClass<*> =
      factory.classOf(c)

  @JvmStatic
  fun renderLambda(lambda: Lambda<*>): String =
      factory.renderLambda(lambda)

  @JvmStatic
  fun renderFunction(function: FunctionBase<*>): String =
      factory.renderFunction(function)

  @JvmStatic
  fun functionOf(reference: FunctionReference): KFunction<*> =
      factory.functionOf(reference)

  @JvmStatic
  fun property0Of(reference: PropertyReference0): KProperty0<*> =
      factory.property0Of(reference)

  @JvmStatic
  fun mutableProperty0Of(reference: MutablePropertyReference0): KMutableProperty0<*> =
      factory.mutableProperty0Of(reference)

  @JvmStatic
  fun property1Of(reference: PropertyReference1): KProperty1<*, *> =
      factory.property1Of(reference)

  @JvmStatic
  fun mutableProperty1Of(reference: MutablePropertyReference1): KMutableProperty1<*, *> =
      factory.mutableProperty1Of(reference)

  @JvmStatic
  fun property2Of(reference: PropertyReference2): KProperty2<*, *, *> =
      factory.property2Of(reference)

  @JvmStatic
  fun mutableProperty2Of(reference: MutablePropertyReference2): KMutableProperty2<*, *, *> =
      factory.mutableProperty2Of(reference)
}
