package o

/**
 * Each class is looked up once and cached; the NonNull caches hold the same serializer wrapped by
 * NullableSerializers.nullable.
 */
private val lookupCache: o.ClassCache<*> = CacheFactory.createCache { SerializerLookup.serializerOrNull(it) }
private val lookupCacheNonNull: o.ClassCache<Any> = CacheFactory.createCache {
    SerializerLookup.serializerOrNull(it)?.let { serializer -> NullableSerializers.nullable(serializer) }
}
private val typeListCache: o.TypeListCache<*> = CacheFactory.createTypedCache { clazz, types ->
    val serializers = SerializerLookup.serializersForTypes(SerializerModules.emptyModule(), types, true)!!
    SerializerLookup.typedSerializerOrNull(clazz, types, serializers)
}
private val typeListCacheNonNull: o.TypeListCache<Any> = CacheFactory.createTypedCache { clazz, types ->
    val serializers = SerializerLookup.serializersForTypes(SerializerModules.emptyModule(), types, true)!!
    SerializerLookup.typedSerializerOrNull(clazz, types, serializers)?.let { serializer -> NullableSerializers.nullable(serializer) }
}

/**
 * A null result means no serializer was found for the class; forceNonNull only picks which cache
 * answers.
 */
public fun findSerializer(clazz: o.TypeKey<Any?>, forceNonNull: Boolean): o.Serializer<Any?>? {
    if (!forceNonNull) {
        val value = lookupCache.get(clazz)
        return value as o.Serializer<Any?>?
    } else {
        return lookupCacheNonNull.get(clazz) as o.Serializer<Any?>?
    }
}

public fun findTypedSerializer(clazz: o.TypeKey<Any?>, types: List<o.TypeRef>, forceNonNull: Boolean): Any? {
    if (!forceNonNull) return typeListCache.get(clazz, types)
    return typeListCacheNonNull.get(clazz, types)
}
