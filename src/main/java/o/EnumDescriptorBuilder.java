/*
 * Builds a kotlinx.serialization EnumSerializer for an enum whose serial names and annotations
 * arrive as arrays parallel to the values. It creates an EnumDescriptor sized to the number of
 * constants and pushes any class annotations. Then, for each constant in order, it adds one
 * element named from the names array at the same index, or by the constant's own name, followed by
 * that entry's annotations.
 */
package o;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.lang.annotation.Annotation;

public final class EnumDescriptorBuilder {
  public static final <T extends Enum<T>> KSerializer<T> build(String serialName, T[] values, String[] names, Annotation[][] entryAnnotations, Annotation[] classAnnotations) {
    Intrinsics.checkNotNullParameter(serialName, "serialName");
    Intrinsics.checkNotNullParameter(values, "values");
    Intrinsics.checkNotNullParameter(names, "names");
    Intrinsics.checkNotNullParameter(entryAnnotations, "entryAnnotations");
    PluginGeneratedSerialDescriptor descriptor = new EnumDescriptor(serialName, values.length);
    // Unlike the other arrays, classAnnotations may be null, in which case no class annotations
    // are added.
    if (classAnnotations != null) {
      for (Annotation annotation : classAnnotations) {
        descriptor.pushClassAnnotation(annotation);
      }
    }
    int index = 0;
    for (Enum<T> entry : values) {
      int nextIndex = index + 1;
      // getOrNull allows a names array shorter than values: with three values and two names, the
      // third element falls back to entry.name(). A null slot falls back the same way.
      String intrinsicName = ArraysKt.getOrNull(names, index);
      if (intrinsicName == null) {
        intrinsicName = entry.name();
      }
      descriptor.addElement(intrinsicName, false);
      // The annotations are pushed right after addElement so that they attach to the element just
      // added. A missing or null row adds none.
      Annotation[] elementAnnotations = (Annotation[]) ArraysKt.getOrNull((Object[]) entryAnnotations, index);
      if (elementAnnotations != null) {
        for (Annotation annotation2 : elementAnnotations) {
          descriptor.pushAnnotation(annotation2);
        }
      }
      index = nextIndex;
    }
    return new EnumSerializer(serialName, values, (SerialDescriptor) descriptor);
  }
}
