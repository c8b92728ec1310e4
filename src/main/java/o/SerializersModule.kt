/*
 * Declares lookups for serializers: exporting registrations into a collector, polymorphic readers
 * by class name, polymorphic writers by value, and contextual serializers by class and
 * type-argument serializers.
 */
package o

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy as ValueReader
import kotlinx.serialization.KSerializer as ValueSerializer
import kotlinx.serialization.SerializationStrategy as ValueWriter

sealed class SerializersModule {

    abstract fun exportTo(collector: SerializersModuleCollector)

    abstract fun <T : Any> polymorphicReader(baseClass: KClass<in T>, className: String): ValueReader<T>

    abstract fun <T : Any> polymorphicWriter(baseClass: KClass<in T>, value: T): ValueWriter<T>

    /**
     * Defaults to no type arguments.
     */
    abstract fun <T : Any> getContextual(
            kClass: KClass<T>,
            typeArgumentsSerializers: List<ValueSerializer<*>> = emptyList()
    ): ValueSerializer<T>
}
