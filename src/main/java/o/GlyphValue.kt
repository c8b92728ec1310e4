package o

import kotlin.LazyThreadSafetyMode

/**
 * A value with a string form, its [glyph], which [toString] returns.
 */
@SerializedWith(serializer = GlyphValueSerializer::class)
public sealed class GlyphValue : ValueNode() {

    /**
     * The string form of this value.
     */
    public abstract val glyph: String

    /**
     * String templates and concatenation therefore produce the glyph.
     */
    override fun toString(): String = glyph

    public companion object
}

/** The value whose [glyph] is `"null"`. */
@SerializedWith(serializer = UnknownSerializer::class)
public object Unknown : GlyphValue() {
    override val glyph: String = "null"

    /**
     * With PUBLICATION, concurrent first calls may each run the initializer, but every caller gets
     * the same stored instance.
     */
    private val cachedSerializer: Lazy<ValueSerializer<Any>> =
        lazy(LazyThreadSafetyMode.PUBLICATION) {
            @Suppress("UNCHECKED_CAST")
            (UnknownSerializer as ValueSerializer<Any>)
        }

    /**
     * Returns the cached instance on every call.
     */
    @Suppress("UNCHECKED_CAST")
    public fun serializer(): ValueSerializer<Unknown> = cachedSerializer.value as ValueSerializer<Unknown>
}
