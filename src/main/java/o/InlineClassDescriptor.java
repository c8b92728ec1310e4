/*
 * Builds a serial descriptor that always reports itself inline, on top of a plugin-generated
 * descriptor sized for one element. Equality is redefined so two such descriptors match on serial
 * name, type parameter descriptors, element count and, element by element, the serial name and
 * kind of each element descriptor.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.Arrays;

public final class InlineClassDescriptor extends PluginGeneratedSerialDescriptor {
    private final boolean enabled = true;

    public InlineClassDescriptor(String serialName, GeneratedSerializer<?> generatedSerializer) {
        // The third argument 1 is the element count the superclass is built for.
        super(serialName, generatedSerializer, 1);
        Intrinsics.checkNotNullParameter(serialName, "name");
        Intrinsics.checkNotNullParameter(generatedSerializer, "generatedSerializer");
    }

    @Override
    public boolean isInline() {
        return this.enabled;
    }

    @Override
    public int hashCode() {
        // Scales the superclass hash by 31, so it differs from that hash unless the hash is 0.
        return super.hashCode() * 31;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InlineClassDescriptor)) {
            return false;
        } else {
            InlineClassDescriptor that = (InlineClassDescriptor) other;
            if (!Intrinsics.areEqual((Object) this.getSerialName(), (Object) that.getSerialName())) {
                return false;
            } else if (!that.isInline() || !Arrays.equals(this.getTypeParameterDescriptors$kotlinx_serialization_core(), that.getTypeParameterDescriptors$kotlinx_serialization_core())) {
                return false;
            } else if (this.getElementsCount() != that.getElementsCount()) {
                return false;
            } else {
                int count = this.getElementsCount();

                // Element names are not compared; at each index only the element descriptor's
                // serial name and kind must match.
                for (int i = 0; i < count; ++i) {
                    if (!Intrinsics.areEqual((Object) this.getElementDescriptor(i).getSerialName(), (Object) that.getElementDescriptor(i).getSerialName())) {
                        return false;
                    }

                    if (!Intrinsics.areEqual(this.getElementDescriptor(i).getKind(), that.getElementDescriptor(i).getKind())) {
                        return false;
                    }
                }

                return true;
            }
        }
    }
}
