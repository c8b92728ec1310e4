package o;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.ScalarType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a scalar type with its adapter. Both fields are required, and equality depends on both.
 */
public final class Chain<T> {

    private final ScalarType scalarType;

    private final CustomTypeAdapter<T> adapter;

    public Chain(ScalarType scalarType, CustomTypeAdapter<T> adapter) {
        Intrinsics.checkNotNullParameter(scalarType, "scalarType");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.scalarType = scalarType;
        this.adapter = adapter;
    }


    /**
     * Returns the value of the <code>adapter</code> property.
     */
    public final CustomTypeAdapter<T> getAdapter() {
        return this.adapter;
    }

    /**
     * Returns the value of the <code>scalarType</code> property.
     */
    public final ScalarType getScalarType() {
        return this.scalarType;
    }

    /**
     * Returns true if this object is the same as the <code>other</code> argument.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Chain))
            return false;
        Chain chain = (Chain) other;
        if (!Intrinsics.areEqual(this.scalarType, chain.scalarType))
            return false;
        if (!Intrinsics.areEqual(this.adapter, chain.adapter))
            return false;
        return true;
    }

    /**
     * Returns a hash code value for the object.
     */
    @Override
    public int hashCode() {
        // Computed as scalarType hash times 31 plus adapter hash. Objects equal under equals
        // always get equal hashes.
        return this.scalarType.hashCode() * 31 + this.adapter.hashCode();
    }

    /**
     * Returns a string representation of the value of the object.
     */
    @Override
    public String toString() {
        // The label printed is GraphQLAdapterInfo, not the class name.
        return "GraphQLAdapterInfo(scalarType=" + this.scalarType + ", adapter=" + this.adapter + ")";
    }
}
