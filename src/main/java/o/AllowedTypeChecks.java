/*
 * Decides whether a kotlinx.serialization descriptor belongs to one of two small fixed groups of
 * inline types. Both predicates first require isInline() and then compare by descriptor equality.
 * One checks against the descriptors of the four built-in unsigned integer types, the other
 * against the JSON unquoted-literal descriptor.
 */
package o;

import kotlin.UByte;
import kotlin.UInt;
import kotlin.ULong;
import kotlin.UShort;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElementKt;

import java.util.Set;

public final class AllowedTypeChecks {
  /**
   * Built once at class load from the built-in serializers of UInt, ULong, UByte and UShort, so
   * contains() relies on SerialDescriptor equality, not on identity.
   */
  private static final Set<SerialDescriptor> allowedTypes = SetsKt.setOf(new SerialDescriptor[] { BuiltinSerializersKt.serializer(UInt.Companion).getDescriptor(), BuiltinSerializersKt.serializer(ULong.Companion).getDescriptor(), BuiltinSerializersKt.serializer(UByte.Companion).getDescriptor(), BuiltinSerializersKt.serializer(UShort.Companion).getDescriptor() });
  
  public static final boolean isAllowedType(SerialDescriptor paramTypeDescriptor) {
    boolean bool;
    // A null receiver is rejected here with an exception before any check runs.
    Intrinsics.checkNotNullParameter(paramTypeDescriptor, "<this>");
    boolean bool1 = paramTypeDescriptor.isInline();
    // The isInline() test runs first, so a non-inline descriptor returns false without a set
    // lookup. An inline descriptor such as a user value class is not in the set and also gives
    // false.
    if (bool1 && allowedTypes.contains(paramTypeDescriptor)) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  public static final boolean isAllowedInContext(SerialDescriptor paramTypeDescriptor) {
    boolean bool;
    Intrinsics.checkNotNullParameter(paramTypeDescriptor, "<this>");
    boolean bool1 = paramTypeDescriptor.isInline();
    // Accepts only a descriptor equal to JsonElementKt.getJsonUnquotedLiteralDescriptor(), and only if it is also
    // eligible.
    if (bool1 && Intrinsics.areEqual(paramTypeDescriptor, JsonElementKt.getJsonUnquotedLiteralDescriptor())) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
}
