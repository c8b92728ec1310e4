/*
 * Singleton that caches one schema object per message class in a concurrent map, building it on
 * first lookup through the factory set in the private constructor. writeTo finds the object for
 * the message's runtime class and hands the writing to it. When two threads miss at once, both
 * build an object, but putIfAbsent keeps the first and both callers return that stored one.
 */
package o;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class Protobuf {
    private static final Protobuf INSTANCE = new Protobuf();
    private final createFromIconInner schemaFactory;
    private final ConcurrentMap<Class<?>, onPreParceling<?>> schemaCache = new ConcurrentHashMap();

    public static Protobuf getInstance() {
        return INSTANCE;
    }

    private Protobuf() {
        this.schemaFactory = new DrawableKt();
    }

    public <T> void writeTo(T message, toIcon writer, TypefaceCompatUtil extensionRegistry) throws IOException {
        schemaFor(message).writeTo(message, writer, extensionRegistry);
    }

    public <T> onPreParceling<T> schemaFor(Class<T> messageType) {
        TypefaceCompatUtil$Api19Impl.checkNotNull(messageType, "messageType");
        // The cast is unchecked: the entry is whatever was stored for this class, either here or
        // by a direct putSchemaIfAbsent call.
        onPreParceling<T> schema = (onPreParceling<T>) this.schemaCache.get(messageType);
        if (schema != null) {
            return schema;
        }
        onPreParceling<T> schema2 = (onPreParceling<T>) this.schemaFactory.createSchema(messageType);
        // Another thread may have registered a schema first; prefer that one
        onPreParceling<T> newSchema = (onPreParceling<T>) putSchemaIfAbsent(messageType, schema2);
        return newSchema != null ? newSchema : schema2;
    }

    public <T> onPreParceling<T> schemaFor(T message) {
        // Keys on the runtime class, so a subclass instance gets its own entry.
        return (onPreParceling<T>) schemaFor(message.getClass());
    }

    public onPreParceling<?> putSchemaIfAbsent(Class<?> messageType, onPreParceling<?> schema) {
        TypefaceCompatUtil$Api19Impl.checkNotNull(messageType, "messageType");
        TypefaceCompatUtil$Api19Impl.checkNotNull(schema, "schema");
        // Returns the earlier entry, or null when this schema was stored; an existing entry is
        // never replaced.
        return this.schemaCache.putIfAbsent(messageType, schema);
    }
}
