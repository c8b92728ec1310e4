/*
 * Picks the kotlinx.serialization JSON write mode for a descriptor: polymorphic kinds, lists and
 * maps each get their own mode, and every other kind is written as an object. For maps the key
 * descriptor is first resolved through contextual and inline wrappers, so the decision rests on
 * the descriptor that is really written. The suppressions open the library's internal WriteMode
 * and exception types to this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package o

import kotlinx.serialization.descriptors.PolymorphicKind as PolymorphicDescriptorKind
import kotlinx.serialization.descriptors.PrimitiveKind as PrimitiveDescriptorKind
import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.getContextualDescriptor
import kotlinx.serialization.json.Json as JsonFormat
import kotlinx.serialization.json.internal.InvalidKeyKindException as invalidKeyKindException
import kotlinx.serialization.json.internal.WriteMode
import kotlinx.serialization.modules.SerializersModule

fun JsonFormat.writeMode(desc: TypeDescriptor): WriteMode =
    when (desc.kind) {
        is PolymorphicDescriptorKind -> WriteMode.POLY_OBJ
        StructureKind.LIST -> WriteMode.LIST
        StructureKind.MAP -> {
            // Element 0 of a map descriptor describes the key, e.g. String for Map<String, Int>.
            val keyDescriptor = desc.getElementDescriptor(0).resolve(serializersModule)
            val keyKind = keyDescriptor.kind
            // Primitive and enum keys are written as a map, other keys only as a list when allowed.
            if (keyKind is PrimitiveDescriptorKind || keyKind == SerialKind.ENUM) {
                WriteMode.MAP
            } else if (configuration.allowStructuredMapKeys) {
                WriteMode.LIST
            } else {
                throw invalidKeyKindException(keyDescriptor)
            }
        }
        else -> WriteMode.OBJ
    }

// Follows contextual and wrapping descriptors down to the one that is actually written.
fun TypeDescriptor.resolve(module: SerializersModule): TypeDescriptor =
    when {
        kind == SerialKind.CONTEXTUAL -> module.getContextualDescriptor(this)?.resolve(module) ?: this
        // Unwraps nested inline classes one step at a time, e.g. an inline class over another
        // inline class over Int resolves to Int.
        isInline -> getElementDescriptor(0).resolve(module)
        else -> this
    }
