// A copy of kotlinx.serialization's EnumDescriptor; cachedSerialNames is internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package common

import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import kotlinx.serialization.descriptors.SerialKind as TypeKind
import kotlinx.serialization.descriptors.StructureKind as StructureType
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as IndexedTypeDescriptor
import kotlinx.serialization.internal.cachedSerialNames

/**
 * Enum-kind descriptor whose element names come from the inherited indexed descriptor, where each
 * element is described by its own object descriptor and equality depends on the serial name and
 * the element names.
 */
internal class EnumeratedTypeDescriptor(name: String, elementsCount: Int) :
    IndexedTypeDescriptor(name, elementsCount = elementsCount) {

    private val type: TypeKind = TypeKind.ENUM

    /**
     * The array is built once, from getElementName, and then kept, so element names must be in
     * place before the first getElementDescriptor call.
     */
    private val elementsLazy: Lazy<Array<TypeDescriptor>>

    init {
        // Every element is described as a single object named "<name>.<element name>".
        elementsLazy = lazy {
            Array(elementsCount) { i ->
                buildSerialDescriptor("$name.${getElementName(i)}", StructureType.OBJECT)
            }
        }
    }

    override val kind: TypeKind get() = type

    private fun getElements(): Array<TypeDescriptor> {
        return elementsLazy.value
    }

    /**
     * An index outside 0 until elementsCount throws, since the array is indexed directly.
     */
    override fun getElementDescriptor(i: Int): TypeDescriptor {
        return getElements()[i]
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is TypeDescriptor) {
            return false
        }
        // The identity check works because ENUM is a single object, so a non-enum descriptor is
        // unequal even when it has the same serial name.
        if (other.kind !== TypeKind.ENUM) {
            return false
        }
        if (serialName != other.serialName) {
            return false
        }
        // Enum descriptors from different classes are equal when their serial names and
        // cachedSerialNames() match.
        if (cachedSerialNames() != other.cachedSerialNames()) {
            return false
        }
        return true
    }

    /**
     * Yields, for example, "Color(RED, GREEN)" for serial name Color with two elements.
     */
    override fun toString(): String {
        return elementNames
            .joinToString(", ", "${serialName}(", ")")
    }

    /**
     * Null names count as 0, and the order of the names matters: with serial name hash h and names
     * hashing to a and b, the result is h*31 + ((31 + a)*31 + b).
     */
    override fun hashCode(): Int {
        val result = serialName.hashCode()
        var elementsHashCode = 1
        for (elementName in elementNames) {
            elementsHashCode = elementsHashCode * 31 + (elementName?.hashCode() ?: 0)
        }
        return result * 31 + elementsHashCode
    }
}
