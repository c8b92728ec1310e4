/*
 * Memoizes kotlinx.serialization serializer lookups by class, using the library's internal cache
 * factories that the suppressions make reachable. There are four caches: plain and parametrized,
 * each with a variant that wraps a found serializer as nullable. The two lookup functions choose a
 * cache by forceNonNull and return null when no serializer is found.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package o

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.ParametrizedSerializerCache
import kotlinx.serialization.internal.SerializerCache
import kotlinx.serialization.internal.createCache
import kotlinx.serialization.internal.createParametrizedCache
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.serializersForParameters

/**
 * Each cache is created once. Its lambda resolves the serializer for a class on lookup.
 */
private val lookupCache: SerializerCache<*> = createCache { it.serializerOrNull() }
private val lookupCacheNonNull: SerializerCache<Any> = createCache {
    it.serializerOrNull()?.let { serializer -> serializer.nullable }
}
/**
 * Type-argument serializers come from an empty module, so only built-in or generated serializers
 * resolve. The lambda supplies the first argument's classifier for array classes.
 */
private val typeListCache: ParametrizedSerializerCache<*> = createParametrizedCache { clazz, types ->
    val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
    clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier }
}
/**
 * Works like typeListCache, then wraps the result as nullable.
 */
private val typeListCacheNonNull: ParametrizedSerializerCache<Any> = createParametrizedCache { clazz, types ->
    val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
    clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier }?.let { serializer -> serializer.nullable }
}

/**
 * A true forceNonNull selects the nullable-wrapping cache.
 */
public fun findSerializer(clazz: KClass<Any>, forceNonNull: Boolean): KSerializer<Any?>? {
    if (!forceNonNull) {
        val value = lookupCache.get(clazz)
        return value as KSerializer<Any?>?
    } else {
        return lookupCacheNonNull.get(clazz) as KSerializer<Any?>?
    }
}

public fun findTypedSerializer(clazz: KClass<Any>, types: List<KType>, forceNonNull: Boolean): Any? {
    if (!forceNonNull) return typeListCache.get(clazz, types)
    return typeListCacheNonNull.get(clazz, types)
}
