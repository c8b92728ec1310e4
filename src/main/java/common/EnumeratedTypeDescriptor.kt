package common

internal class EnumeratedTypeDescriptor(name: String, elementsCount: Int) :
    IndexedTypeDescriptor(name, elementsCount = elementsCount) {

    private val type: TypeKind = TypeKind.Enumerated

    private val elementsLazy: Lazy<Array<TypeDescriptor>>

    init {
        // Every element is described as a single object named "<name>.<element name>".
        elementsLazy = lazy {
            // Element descriptors are built on the first elementDescriptor call, not at
            // construction.
            Array(elementsCount) { i ->
                TypeDescriptorBuilders.build("$name.${elementName(i)}", StructureType.SingleObject)
            }
        }
    }

    override fun kind(): TypeKind = type

    private fun getElements(): Array<TypeDescriptor> {
        return elementsLazy.value
    }

    override fun elementDescriptor(i: Int): TypeDescriptor {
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
        // Equality accepts any enumerated descriptor, not just this class, with the same type name
        // and element names.
        if (other.kind() !== TypeKind.Enumerated) {
            return false
        }
        if (typeName() != other.typeName()) {
            return false
        }
        if (TypeDescriptorNames.cachedElementNames(this) != TypeDescriptorNames.cachedElementNames(other)) {
            return false
        }
        return true
    }

    override fun toString(): String {
        return TypeDescriptorElements.elementNames(this)
            .joinToString(", ", "${typeName()}(", ")")
    }

    /**
     * Element names are combined like a List hash with 31 as multiplier, a null name counting as
     * 0, then mixed with the type name.
     */
    override fun hashCode(): Int {
        val result = typeName().hashCode()
        var elementsHashCode = 1
        for (valueOf in TypeDescriptorElements.elementNames(this)) {
            elementsHashCode = elementsHashCode * 31 + (valueOf?.hashCode() ?: 0)
        }
        return result * 31 + elementsHashCode
    }
}
