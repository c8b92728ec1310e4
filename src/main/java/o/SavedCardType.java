/*
 * Value holder for a saved card type's name and its list of query artwork items; equals, hashCode
 * and toString all use both fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.alralin.graphql.api.GetSavedCardsListQuery;
import java.util.List;

/**
 * A saved card type with its name and artwork.
 */
public final class SavedCardType {
    private String name;

    private List<GetSavedCardsListQuery.Artwork> artwork;

    public final List<GetSavedCardsListQuery.Artwork> getArtwork() {
        return this.artwork;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SavedCardType)) {
            return false;
        } else {
            SavedCardType other = (SavedCardType)obj;
            // Intrinsics.areEqual is null-safe, so two null names count as equal; the lists
            // compare through their own equals.
            if (!Intrinsics.areEqual((Object)this.name, (Object)other.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.artwork, other.artwork)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the same null-as-zero rule as equals, so both fields null gives 0 and equal objects
        // always hash alike.
        int result = this.name == null ? 0 : this.name.hashCode();
        result = 31 * result + (this.artwork == null ? 0 : this.artwork.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SavedCardType(name=" + this.name + ", artwork=" + this.artwork + ")";
    }
}
