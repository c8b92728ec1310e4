/*
 * Receives serializer registrations: polymorphic subclasses, default polymorphic writers picked
 * from a value, default readers picked from a class name, and contextual serializers given as
 * providers that take type-argument serializers.
 */
package o

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy as ValueReader
import kotlinx.serialization.KSerializer as ValueSerializer
import kotlinx.serialization.SerializationStrategy as ValueWriter

interface SerializersModuleCollector {

    fun <Base : Any> polymorphicDefaultWriter(baseClass: KClass<Base>, writerProvider: (Base) -> ValueWriter<in Base>)

    fun <Base : Any> polymorphicDefaultReader(baseClass: KClass<Base>, readerProvider: (String) -> ValueReader<out Base>)

    fun <Base : Any, Sub : Base> polymorphic(baseClass: KClass<Base>, subClass: KClass<Sub>, subSerializer: ValueSerializer<Sub>)

    /**
     * Wraps a fixed serializer in a provider that ignores the type-argument list.
     */
    fun <T : Any> contextual(kClass: KClass<T>, serializer: ValueSerializer<T>) {
        contextualProvider(kClass) { serializer }
    }

    fun <T : Any> contextualProvider(kClass: KClass<T>, provider: (List<ValueSerializer<*>>) -> ValueSerializer<*>)
}
