/*
 * Encodes and decodes lists through kotlinx.serialization's CollectionSerializer, using an
 * ArrayList as the builder. Each overridden hook forwards to a static helper that performs the
 * matching ArrayList operation, and the descriptor wraps the element descriptor in an
 * ArrayListClassDesc.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.internal.CollectionSerializer;

import java.util.ArrayList;
import java.util.List;

public final class ArrayListSerializer<E> extends CollectionSerializer {
    private final SerialDescriptor descriptor;

    @Override
    public Object builder() {
        return createList();
    }

    @Override
    public Object toResult(Object obj) {
        // No copy is made: the builder itself becomes the decoded List.
        return asList((ArrayList) obj);
    }

    @Override
    public void checkCapacity(Object obj, int i) {
        ensureCapacity((ArrayList) obj, i);
    }

    @Override
    public void insert(Object obj, int i, Object element) {
        addAt((ArrayList) obj, i, element);
    }

    @Override
    public int builderSize(Object obj) {
        return sizeOf((ArrayList) obj);
    }

    @Override
    public Object toBuilder(Object obj) {
        return toArrayList((List) obj);
    }

    public ArrayListSerializer(KSerializer serializer) {
        super(serializer);
        Intrinsics.checkNotNullParameter(serializer, "element");
        this.descriptor = new ArrayListClassDesc(serializer.getDescriptor());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    protected static ArrayList createList() {
        return new ArrayList<>();
    }

    protected static int sizeOf(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        return arrayList.size();
    }

    protected static List asList(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        return (List) arrayList;
    }

    protected static ArrayList toArrayList(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // An existing ArrayList is reused as is, so later inserts change the caller's list; any
        // other List, such as an immutable one, is first copied into a new ArrayList.
        ArrayList arrayList = list instanceof ArrayList ? (ArrayList) list : null;
        return arrayList == null ? new ArrayList<>(list) : arrayList;
    }

    protected static void ensureCapacity(ArrayList arrayList, int i) {
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        arrayList.ensureCapacity(i);
    }

    protected static void addAt(ArrayList arrayList, int i, Object element) {
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        // Inserts at index i and shifts later elements; throws IndexOutOfBoundsException when i is
        // outside 0 to size.
        arrayList.add(i, element);
    }
}
