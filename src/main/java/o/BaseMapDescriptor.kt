package o

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * Written for its caller o/MapTypeDescriptor (a copy of kotlinx.serialization's
 * HashMap descriptor, whose map-descriptor base is internal to the library): a descriptor of kind
 * StructureKind.MAP with the given serial name. A map is read and written as key, value, key,
 * value...; so it names two elements, "0" (the key) and "1" (the value), and element i is described
 * by the key descriptor when i is even and by the value descriptor when it is odd. No element is
 * optional or annotated. Two map descriptors are equal when name, key and value descriptors are.
 */
@OptIn(SealedSerializationApi::class)
abstract class BaseMapDescriptor(
    override val serialName: String,
    val keyDescriptor: SerialDescriptor,
    val valueDescriptor: SerialDescriptor
) : SerialDescriptor {
    override val kind: SerialKind get() = StructureKind.MAP
    override val elementsCount: Int = 2

    override fun getElementName(index: Int): String = index.toString()

    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid map index")

    override fun isElementOptional(index: Int): Boolean {
        checkIndex(index)
        return false
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        checkIndex(index)
        return emptyList()
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        checkIndex(index)
        return if (index % 2 == 0) keyDescriptor else valueDescriptor
    }

    private fun checkIndex(index: Int) {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseMapDescriptor) return false
        return serialName == other.serialName && keyDescriptor == other.keyDescriptor &&
            valueDescriptor == other.valueDescriptor
    }

    override fun hashCode(): Int =
        (serialName.hashCode() * 31 + keyDescriptor.hashCode()) * 31 + valueDescriptor.hashCode()

    override fun toString(): String = "$serialName($keyDescriptor, $valueDescriptor)"
}
