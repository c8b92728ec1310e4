/*
 * Holds products grouped by ProductGroup and is serialized through the custom adapter bound by the
 * annotation. Equality and the hash code depend only on the map, with null equal to null and
 * hashing to 0. The adapter writes only the group keys as a list; on reading, it rebuilds a map
 * with those keys in the same order, each mapped to an empty list.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@CustomSerializer(serializer = ProductsData.Adapter.class)
public final class ProductsData
{
    public static final Adapter ADAPTER = new Adapter();
    /**
     * Built from the serial name and a primitive string kind; the adapter returns it as its
     * descriptor.
     */
    public static final TypeDescriptor DESCRIPTOR = DescriptorFactory.create("STRProductData", SerialKinds.Primitive.STRING);
    public final Map<ProductGroup, List<Product>> products;
    
    public ProductsData(final Map<ProductGroup, List<Product>> products) {
        this.products = products;
    }
    
    @Override
    public String toString() {
        return "STRProductData(products=" + this.products + ')';
    }
    
    @Override
    public int hashCode() {
        final Map<ProductGroup, List<Product>> map = this.products;
        return map == null ? 0 : map.hashCode();
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof ProductsData && Intrinsics.areEqual(this.products, ((ProductsData)o).products));
    }
    
    public static final class Adapter implements ValueSerializer
    {
        // Only the keys are encoded; decoded keys get empty product lists.
        @Override
        public Object deserialize(final ValueDecoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final List<ProductGroup> iterable = (List<ProductGroup>)decoder.decodeSerializableValue(CollectionSerializers.listOf(ProductGroup.Serializer.INSTANCE));
            // The capacity is derived from the size of the decoded list and raised to at least 16;
            // iteration order then follows the decoded list.
            final Map<ProductGroup, List<Product>> linkedHashMap = new LinkedHashMap<>(Ranges.coerceAtLeast(MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(iterable, 10)), 16));
            final Iterator<ProductGroup> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                // A group decoded twice keeps a single entry, at the position where it first
                // appeared.
                linkedHashMap.put(iterator.next(), CollectionUtils.emptyList());
            }
            // For example, a value {A=[p1], B=[]} that is serialized and read back becomes {A=[],
            // B=[]}, which equals() does not match to the original.
            return new ProductsData(MapUtils.toReadOnlyMap(linkedHashMap));
        }
        
        @Override
        public void serialize(final ValueEncoder encoder, final Object o) {
            final ProductsData productsData = (ProductsData)o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(productsData, "value");
            final ValueSerializer serializer = CollectionSerializers.listOf(ProductGroup.Serializer.INSTANCE);
            final Map<ProductGroup, List<Product>> products = productsData.products;
            List<ProductGroup> keys;
            // A null map, or a null key set, is written as an empty list.
            if (products != null) {
                final Set<ProductGroup> keySet = products.keySet();
                if (keySet != null) {
                    keys = CollectionUtils.toList(keySet);
                }
                else {
                    keys = null;
                }
            }
            else {
                keys = null;
            }
            encoder.encodeSerializableValue(serializer, (keys == null) ? CollectionUtils.emptyList() : keys);
        }
        
        @Override
        public TypeDescriptor getDescriptor() {
            return ProductsData.DESCRIPTOR;
        }
    }
}
