/*
 * Central JSON format object holding a configuration, a serializer registry and a descriptor
 * cache. Strings are encoded through a StringJsonOutput and decoded by a JsonStreamDecoder over a
 * StringJsonLexer, while tree elements go to JsonTreeDecoding. Default is a subclass built with an
 * empty registry and a fixed configuration, and DEFAULT is its shared instance.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.internal.WriteMode;

public abstract class JsonFormat {
    public static final Default DEFAULT = new Default((byte) 0);
    private final JsonFormatConfiguration configuration;
    private final SerializerRegistry reader;
    private final DescriptorCache checker;

    private JsonFormat(JsonFormatConfiguration configuration, SerializerRegistry reader) {
        this.configuration = configuration;
        this.reader = reader;
        // Each format builds its own DescriptorCache, so cached entries are not shared between
        // instances.
        this.checker = new DescriptorCache();
    }

    public final JsonFormatConfiguration getConfiguration() {
        return this.configuration;
    }

    public SerializerRegistry getSerializerRegistry() {
        return this.reader;
    }

    public final DescriptorCache getDescriptorCache() {
        return this.checker;
    }

    public final <T> String encodeToString(EncodingStrategy<? super T> serializer, T t) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        StringJsonOutput output = new StringJsonOutput();
        try {
            JsonEncoding.encodeWithOutput(this, (JsonOutput) output, serializer, t);
            return output.toString();
        } finally {
            // The output buffer is handed back even when encoding fails.
            output.release();
        }
    }

    public final <T> T decodeFromString(DecodingStrategy<? extends T> deserializer, String str) {
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        Intrinsics.checkNotNullParameter(str, "string");
        JsonLexer lexer = new StringJsonLexer(str);
        // Decoding starts in object mode with the deserializer's own descriptor as the root.
        T t = (T) new JsonStreamDecoder(this, WriteMode.OBJ, (JsonLexer) lexer, deserializer.getDescriptor(), null).decodeValue(deserializer);
        // After the value the lexer must be at the end of the input, so trailing content after a
        // complete value makes the call fail instead of being ignored.
        lexer.expectEndOfInput();
        return t;
    }

    public final <T> T decodeFromElement(DecodingStrategy<? extends T> deserializer, JsonTreeElement element) {
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        Intrinsics.checkNotNullParameter(element, "element");
        return JsonTreeDecoding.decodeElement(this, element, deserializer);
    }

    /**
     * The trailing byte is never read. It only gives this public constructor a signature distinct
     * from the private two-argument one.
     */
    public JsonFormat(JsonFormatConfiguration configuration, SerializerRegistry reader, byte b) {
        this(configuration, reader);
    }

    public static final class Default extends JsonFormat {
        private Default() {
            super(new JsonFormatConfiguration(false, false, false, false, false, false, null, false, false, null, false, false, null, 8191), SerializerRegistries.empty(), (byte) 0);
        }

        public Default(byte b) {
            this();
        }
    }
}
