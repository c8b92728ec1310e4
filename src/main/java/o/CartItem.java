/*
 * Immutable cart line pairing a product with quantity and optional current and old totals.
 * Instances come from the constructor or from of, and copy$default builds a modified copy through
 * of. Equality, hashing and text output use all four fields, and null prices count as equal to
 * each other.
 */
package o;

import com.fentavio.storyly.core.Product;

import kotlin.jvm.internal.Intrinsics;

public final class CartItem {
    private final Product product;
    private final int quantity;
    private final Float totalPrice;
    private final Float oldTotalPrice;

    public CartItem(Product product, int quantity, Float totalPrice, Float oldTotalPrice) {
        Intrinsics.checkNotNullParameter(product, "item");
        this.product = product;
        this.quantity = quantity;
        this.totalPrice = totalPrice;
        this.oldTotalPrice = oldTotalPrice;
    }

    public final Product getProduct() {
        return product;
    }

    public final int getQuantity() {
        return quantity;
    }

    public final Float getTotalPrice() {
        return totalPrice;
    }

    public final Float getOldTotalPrice() {
        return oldTotalPrice;
    }

    /**
     * Each set bit in i2 replaces the matching argument with the field from cartItem: 1 product, 2
     * quantity, 4 totalPrice, 8 oldTotalPrice. For example, mask 6 keeps quantity and totalPrice
     * from cartItem and uses the given product and oldTotalPrice.
     */
    public static CartItem copy$default(CartItem cartItem, Product product, int i, Float f, Float f2, int i2) {
        if ((i2 & 1) != 0) {
            product = cartItem.product;
        }
        if ((i2 & 2) != 0) {
            i = cartItem.quantity;
        }
        if ((i2 & 4) != 0) {
            f = cartItem.totalPrice;
        }
        if ((i2 & 8) != 0) {
            f2 = cartItem.oldTotalPrice;
        }
        return of(product, i, f, f2);
    }

    /**
     * Rejects a null product before building the item, so copy$default gets the same null check.
     */
    public static CartItem of(Product product, int i, Float f, Float f2) {
        Intrinsics.checkNotNullParameter(product, "item");
        return new CartItem(product, i, f, f2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CartItem)) {
            return false;
        }
        CartItem cartItem = (CartItem) obj;
        if (!Intrinsics.areEqual(this.product, cartItem.product)) {
            return false;
        }
        if (this.quantity != cartItem.quantity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalPrice, cartItem.totalPrice)) {
            return false;
        }
        return Intrinsics.areEqual(this.oldTotalPrice, cartItem.oldTotalPrice);
    }

    @Override
    public int hashCode() {
        // Follows the usual 31-multiplier scheme over product, quantity, totalPrice and
        // oldTotalPrice in that order, and a null price adds 0.
        int hashCode = ((this.product.hashCode() * 31) + this.quantity) * 31;
        Float f = this.totalPrice;
        int i = 0;
        int hashCode2 = (hashCode + (f == null ? 0 : f.hashCode())) * 31;
        Float f2 = this.oldTotalPrice;
        if (f2 != null) {
            i = f2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "STRCartItem(item=" + this.product + ", quantity=" + this.quantity + ", totalPrice=" + this.totalPrice + ", oldTotalPrice=" + this.oldTotalPrice + ')';
    }
}
