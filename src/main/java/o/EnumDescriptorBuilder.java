package o;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;

public final class EnumDescriptorBuilder {
  /**
   * Builds an enum serializer. Each element takes its name from names when one is present, falling
   * back to the constant's name(). Class annotations are attached first, then each entry's
   * annotations right after that entry.
   */
  public static final <T extends Enum<T>> ValueSerializer<T> build(String serialName, T[] values, String[] names, Annotation[][] entryAnnotations, Annotation[] classAnnotations) {
    Intrinsics.checkNotNullParameter(serialName, "serialName");
    Intrinsics.checkNotNullParameter(values, "values");
    Intrinsics.checkNotNullParameter(names, "names");
    Intrinsics.checkNotNullParameter(entryAnnotations, "entryAnnotations");
    // The descriptor is sized to values.length, one element per constant.
    SpringAnimation descriptor = new EnumTypeDescriptor(serialName, values.length);
    if (classAnnotations != null) {
      for (Annotation annotation : classAnnotations) {
        descriptor.valueOf(annotation);
      }
    }
    int index = 0;
    for (Enum<T> entry : values) {
      int nextIndex = index + 1;
      String intrinsicName = TextViewKt$doAfterTextChanged$$inlined$addTextChangedListener$default$1.values(names, index);
      // A null entry in names falls back to the constant's own name.
      if (intrinsicName == null) {
        intrinsicName = entry.name();
      }
      SpringAnimation.Instrument(descriptor, intrinsicName, false, 2, null);
      Annotation[] elementAnnotations = (Annotation[]) TextViewKt$doAfterTextChanged$$inlined$addTextChangedListener$default$1.values((Object[]) entryAnnotations, index);
      if (elementAnnotations != null) {
        for (Annotation annotation2 : elementAnnotations) {
          descriptor.$values(annotation2);
        }
      }
      index = nextIndex;
    }
    return new EnumValueSerializer(serialName, values, (TypeDescriptor) descriptor);
  }
}
