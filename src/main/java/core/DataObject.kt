/*
 * Presents a string-keyed map of DataElement values as a DataElement itself, passing every Map
 * read straight to the wrapped content. Equality and hash code come from that map, and toString
 * renders the entries inside braces.
 */
package core

@AdaptedBy(DataObjectAdapter::class)
class DataObject(private val content: Map<String, DataElement>) :
    DataElement(), Map<String, DataElement> {

    override val entries: Set<Map.Entry<String, DataElement>>
        get() = content.entries

    override val keys: Set<String>
        get() = content.keys

    override val size: Int
        get() = content.size

    override val values: Collection<DataElement>
        get() = content.values

    override fun containsKey(key: String): Boolean {
        return content.containsKey(key)
    }

    override fun containsValue(value: DataElement): Boolean {
        return content.containsValue(value)
    }

    override fun isEmpty(): Boolean {
        return content.isEmpty()
    }

    override fun get(key: String): DataElement? {
        return content.get(key)
    }

    override fun equals(other: Any?): Boolean {
        return content == other
    }

    /**
     * Uses the wrapped map's hash so it agrees with equals, which also compares that map.
     */
    override fun hashCode(): Int {
        return content.hashCode()
    }

    /**
     * Each entry becomes its key written by StringAppender.appendElement, a colon and the value's
     * own toString; entries are joined by commas without spaces, and an empty map gives {}.
     */
    override fun toString(): String {
        return content.entries.joinToString(
            separator = ",",
            prefix = "{",
            postfix = "}"
        ) { entry ->
            val key = entry.key
            val value = entry.value
            val sb = StringBuilder()
            StringAppender.appendElement(sb, key)
            sb.append(':')
            sb.append(value)
            sb.toString()
        }
    }

    companion object
}
