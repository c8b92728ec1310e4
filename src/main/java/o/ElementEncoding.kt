package o

fun ElementDescriptor.isValueLike() =
    kind is ValueKind || kind === ElementKinds.leafKind

fun <T> EncodingFormat.encodeToElement(value: T, serializer: ValueSerializer<in T>): EncodedElement {
    // The encoder's callback assigns this during encode; if it never fires, reading it throws.
    lateinit var result: EncodedElement
    ElementEncoder(this) { result = it }.encode(serializer, value)
    return result
}
