/*
 * Optional product id and group id with value equality over both; two identities whose fields are
 * both null are equal.
 */
package o

class ProductIdentity(val productId: String?, val productGroupId: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductIdentity) return false
        if (productId != other.productId) return false
        if (productGroupId != other.productGroupId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = productId?.hashCode() ?: 0
        result = 31 * result + (productGroupId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed label differs from the class name, so logs show `STRProductInformation`.
        return "STRProductInformation(productId=$productId, productGroupId=$productGroupId)"
    }
}
