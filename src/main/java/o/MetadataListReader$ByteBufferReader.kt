@file:JvmName("MetadataListReader\$ByteBufferReader")

package o

import kotlinx.serialization.json.internal.WriteMode

fun JsonFormat.writeMode(desc: TypeDescriptor): WriteMode =
    when (desc.kind) {
        is PolymorphicDescriptorKind -> WriteMode.POLY_OBJ
        StructureDescriptorKind.ListType -> WriteMode.LIST
        StructureDescriptorKind.MapType -> {
            // Element 0 of a map descriptor is its key. It is resolved first so contextual keys
            // are judged by their real kind.
            val keyDescriptor = desc.elementDescriptor(0).resolve(module)
            val keyKind = keyDescriptor.kind
            // Primitive and enum keys are written as a map, other keys only as a list when allowed.
            if (keyKind is PrimitiveDescriptorKind || keyKind == DescriptorKind.EnumType) {
                WriteMode.MAP
            } else if (configuration.allowsComplexMapKeys) {
                // Non-primitive keys are written in list mode only when complex map keys are
                // enabled; otherwise an exception is thrown.
                WriteMode.LIST
            } else {
                throw invalidKeyKindException(keyDescriptor)
            }
        }
        else -> WriteMode.OBJ
    }

// Follows contextual and wrapping descriptors down to the one that is actually written.
fun TypeDescriptor.resolve(module: `MetadataListReader$InputStreamOpenTypeReader`): TypeDescriptor =
    when {
        // If no contextual descriptor is registered, the contextual descriptor itself is returned.
        kind == DescriptorKind.ContextualType -> module.contextualDescriptorFor(this)?.resolve(module) ?: this
        isWrapper -> elementDescriptor(0).resolve(module)
        else -> this
    }
