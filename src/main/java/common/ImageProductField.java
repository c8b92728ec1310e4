/*
 * Holds an image placeholder token. It passes its field text and f.Image to the base token, keeps
 * a numeric id, and returns the field text as its placeholder. Equality, hashing and the string
 * form all use both the field and the id, so two instances with the same field but different ids
 * are not equal.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

import com.fentavio.storyly.data.managers.product.feed.f;
import o.PlaceholderToken;

public final class ImageProductField extends PlaceholderToken {
    public final int id;

    public final String field;

    public ImageProductField(String field, int id) {
        super(field, f.Image);
        Intrinsics.checkNotNullParameter(field, "field");
        this.field = field;
        this.id = id;
    }

    @Override
    public String getPlaceholder() {
        return this.field;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageProductField)) {
            return false;
        }
        ImageProductField imageProductField = (ImageProductField) other;
        if (!Intrinsics.areEqual(this.field, imageProductField.field)) {
            return false;
        }
        return this.id == imageProductField.id;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier mix: the same field with ids 1 and 2 gives hashes that
        // differ by exactly 1.
        return (this.field.hashCode() * 31) + this.id;
    }

    @Override
    public String toString() {
        return "ImageProductField(field=" + this.field + ", id=" + this.id + ')';
    }
}
