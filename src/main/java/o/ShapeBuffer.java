/*
 * Holds a flat float array sized to the product of an int shape. setShape swaps in a new shape and
 * reallocates the array, keeping the leading values that fit and leaving the rest zero. The nested
 * Product helper computes the element count and rejects an empty shape.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class ShapeBuffer {
    public static final Product PRODUCT = new Product((byte) 0);
    private int[] shape;
    private int size;
    private float[] values;

    public ShapeBuffer(int[] shape) throws Throwable {
        Intrinsics.checkNotNullParameter(shape, "shape");
        this.shape = shape;
        this.size = Product.product(shape);
        this.values = new float[this.size];
    }

    public final float[] getValues() {
        return this.values;
    }

    public final int getLength() {
        return this.shape.length;
    }

    public final int getDim(int i) {
        return this.shape[i];
    }

    public final void setShape(int[] shape) throws Throwable {
        Intrinsics.checkNotNullParameter(shape, "shape");
        this.shape = shape;
        int newSize = Product.product(shape);
        float[] resized = new float[newSize];
        // Copies min(old, new) elements. Changing [2,3] to [4] keeps the first 4 of the 6 values,
        // and changing it to [2,4] keeps all 6 and adds 2 zeros.
        System.arraycopy(this.values, 0, resized, 0, Math.min(this.size, newSize));
        this.values = resized;
        this.size = newSize;
    }

    public static final class Product {
        private Product() {
        }

        public Product(byte b) {
            this();
        }

        public static final int product(int[] shape) throws Throwable {
            return computeProduct(shape);
        }

        private static int computeProduct(int[] shape) throws Throwable {
            boolean isEmpty = shape.length == 0;
            if (isEmpty) {
                throw (Throwable) new UnsupportedOperationException("Empty array can't be reduced.");
            }
            // A product beyond int range wraps silently, and a zero dimension gives size 0 and an
            // empty array.
            int accumulator = shape[0];
            int lastIndex = ArraysKt.getLastIndex(shape);
            for (int loopIndex = 1; loopIndex <= lastIndex; loopIndex++) {
                accumulator *= shape[loopIndex];
            }
            return accumulator;
        }
    }
}
